/*
 * Exposes the app settings as LiveData by turning the reactive stream from the injected
 * SettingsProvider into LiveData for the view. The settings injector fills the provider during
 * construction.
 */
package ru.ok.presentation.settings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.LiveDataReactiveStreams;

import java.util.List;

import ru.ok.resource.Resource;
import ru.ok.domain.settings.Setting;
import ru.ok.domain.settings.SettingsProvider;
import ru.ok.presentation.di.SettingsComponent;
import io.reactivex.BackpressureStrategy;

public class SettingsViewModel extends ViewModel {
    public SettingsProvider repository;

    public SettingsViewModel() {
        SettingsComponent.Holder.instance.injectSettings(this);
    }

    public LiveData<Resource<List<Setting>>> getSettings() {
        // Each call builds a new LiveData that subscribes while it has active observers; LATEST
        // keeps only the newest pending emission when the consumer falls behind.
        return LiveDataReactiveStreams.fromPublisher(repository.observeSettings().toFlowable(BackpressureStrategy.LATEST));
    }
}
