/*
 * Supplies the settings page's RecyclerView content as a ConcatAdapter that is built on the first
 * getAdapter call and starts with a toggle adapter holding the logout row. setFaqEnabled adds or
 * removes a support adapter, and the first showSettings inserts a list adapter for the settings
 * items. Row clicks come back through the callbacks interface this class implements and are
 * forwarded to the listener given to setCallbacks. Before getAdapter has been called,
 * showSettings, setFriendsEnabled and setFaqEnabled have no effect, because the holder does not
 * exist yet.
 */
package ru.ok.view.pages.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

import ru.ok.model.error.ErrorInfo;
import ru.ok.domain.settings.Setting;
import ru.ok.presentation.myprofile.settings.MyProfileSettingsView;
import ru.ok.presentation.settings.SettingsView;
import ru.ok.view.adapter.ConcatAdapter;
import ru.ok.view.list.AdapterProvider;
import ru.ok.view.settings.SettingsAdapter;

public class ProfileSettingsView implements MyProfileSettingsView, MyProfileSettingsView.MyProfileSettingsCallbacks, SettingsView, AdapterProvider {
    private final Context context;
    private MyProfileSettingsView.MyProfileSettingsCallbacks settingsListener;
    private AdapterHolder adapterHolder;

    public ProfileSettingsView(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        // Builds the holder on demand so every later call returns the same ConcatAdapter.
        if (adapterHolder == null) {
            adapterHolder = new AdapterHolder(context, this);
        }
        return adapterHolder.adapterManager;
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void onLogoutClicked() {
        if (settingsListener != null) {
            settingsListener.onLogoutClicked();
        }
    }

    @Override
    public void showSettings(List<Setting> items) {
        if (adapterHolder != null) {
            // The first call creates the list adapter and adds it at position 1, after the toggle
            // adapter that the holder adds first; later calls only replace its items.
            if (adapterHolder.itemsAdapter == null) {
                adapterHolder.itemsAdapter = new SettingsAdapter(LayoutInflater.from(context), items);
                adapterHolder.adapterManager.addAdapter(adapterHolder.itemsAdapter, 1);
            } else {
                adapterHolder.itemsAdapter.setItems(items);
            }
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {

    }

    @Override
    public void setCallbacks(MyProfileSettingsView.MyProfileSettingsCallbacks settingsCallbacks) {
        this.settingsListener = settingsCallbacks;
    }

    /**
     * Here the flag controls whether the logout row in the toggle adapter is enabled.
     */
    @Override
    public void setFriendsEnabled(boolean enabled) {
        if (adapterHolder != null) {
            adapterHolder.toggleAdapter.setLogoutEnabled(enabled);
        }
    }

    @Override
    public void onFaqClicked() {
        if (settingsListener != null) {
            settingsListener.onFaqClicked();
        }
    }

    @Override
    public void setFaqEnabled(boolean enabled) {
        if (adapterHolder != null) {
            // Only changes the adapter when the state actually flips, so calling it twice with
            // true does not add a second support adapter, and calling it with false when none
            // exists does nothing.
            if (enabled && adapterHolder.supportAdapter == null) {
                adapterHolder.supportAdapter = new SupportSettingsAdapter(context, this);
                adapterHolder.adapterManager.addAdapter(adapterHolder.supportAdapter);
            } else if (!enabled && adapterHolder.supportAdapter != null) {
                adapterHolder.adapterManager.removeAdapter(adapterHolder.supportAdapter);
                adapterHolder.supportAdapter = null;
            }
        }
    }

    /**
     * Keeps the ConcatAdapter together with the child adapters it holds, so the view can add,
     * remove or update each one later.
     */
    static class AdapterHolder {
        final ConcatAdapter adapterManager;
        final ToggleSettingsAdapter toggleAdapter;
        SupportSettingsAdapter supportAdapter;
        SettingsAdapter itemsAdapter;

        public AdapterHolder(Context context, MyProfileSettingsView.MyProfileSettingsCallbacks callbacks) {
            adapterManager = new ConcatAdapter();
            toggleAdapter = new ToggleSettingsAdapter(context, callbacks);
            adapterManager.addAdapter(toggleAdapter);
        }
    }
}
