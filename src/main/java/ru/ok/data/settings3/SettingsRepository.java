/*
 * Keeps app settings in a private SharedPreferences file and exposes them as RxJava streams. The
 * descriptor map and the preferences are loaded once, on the scheduler, and published through
 * settingsMap; every read, write and list build waits on that subject. observeSettings gives the
 * visible settings sorted by descriptor order and keeps that list current by applying each
 * PendingChange sent through changes. getSetting streams the value of one key, and setSetting
 * writes a value through its descriptor and then announces it on changes, so both kinds of
 * observers update without rereading preferences.
 */
package ru.ok.data.settings3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.ok.android.optional.Optional;
import ru.ok.core.session.SessionStore;
import ru.ok.resource.Resource;
import ru.ok.model.error.ErrorInfo;
import ru.ok.domain.settings.Setting;
import ru.ok.domain.settings.SettingDescriptor;
import ru.ok.domain.settings.SettingsProvider;

public class SettingsRepository implements SettingsProvider, SessionStore {

    private final Application application;
    private final Lazy<Map<String, SettingDescriptor>> settingsProvider;
    private final Scheduler scheduler;

    private final Object lock = new Object();
    /**
     * Created once by ensureLoaded; volatile, so the null test outside the lock sees a fully
     * assigned subject.
     */
    private volatile BehaviorSubject<Resource<List<Setting>>> settingsResult;
    /**
     * Emits the descriptor map once loadPreferences runs; as a BehaviorSubject it also hands that
     * map to later subscribers.
     */
    private volatile BehaviorSubject<Map<String, SettingDescriptor>> settingsMap;
    /**
     * Assigned in loadPreferences before settingsMap emits, so code inside settingsMap subscribers
     * finds it set.
     */
    private SharedPreferences preferences;
    /**
     * Carries each setSetting call to the list stream and to the per-key ValueSubscribers; as a
     * PublishSubject it reaches only observers subscribed at the moment of the call.
     */
    private final Subject<PendingChange> changes = PublishSubject.create();


    /**
     * @param scheduler all settings processing is done asynchronously on this scheduler
     */
    public SettingsRepository(
            Application application,
            Lazy<Map<String,SettingDescriptor>> settingsProvider,
            Scheduler scheduler) {
        this.application = application;
        this.settingsProvider = settingsProvider;
        this.scheduler = scheduler;
    }

    /**
     * A value sent for a key; a null key makes every ValueSubscriber emit an empty Optional.
     */
    static class PendingChange {
        final String key;
        final Object value;

        public PendingChange(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Keeps only visible descriptors, in the order given, and reads each value from preferences or
     * falls back to its default, so preferences must already be loaded.
     */
    private List<Setting> createSettings(List<SettingDescriptor> descriptors) {
        int size = descriptors.size();
        List<Setting> settings = new ArrayList<>(size);

        for (int i = 0; i < size; i++) {
            SettingDescriptor descriptor = descriptors.get(i);
            if (descriptor.isVisible()) {
                Object value = readValue(descriptor, preferences);
                boolean persistent = descriptor.isPersistent();
                settings.add(new Setting(descriptor.getKey(), value, persistent));
            }
        }
        return settings;
    }

    /**
     * Returns the same list instance when the key is absent or the value is unchanged, and
     * otherwise a copy with one entry replaced. For example, changing key a from 1 to 2 yields a
     * new list, while setting it to 1 again returns the input.
     */
    private List<Setting> updateSetting(List<Setting> settings, PendingChange change) {
        int size = settings.size();
        for (int i = 0; i < size; i++) {
            Setting setting = settings.get(i);
            if (!setting.key.equals(change.key)) {
                continue;
            }
            // found a setting
            // create new list and return
            if (setting.value == null && change.value != null
                    || setting.value != null && !setting.value.equals(change.value)) {
                List<Setting> newList = new ArrayList<>(settings);
                newList.set(i, new Setting(setting.key, change.value, setting.persistent));
                return newList;
            }
            break;
        }
        return settings;
    }

    private List<SettingDescriptor> sortDescriptors(Map<String, SettingDescriptor> descriptors) {
        ArrayList<SettingDescriptor> sortedDescriptors = new ArrayList<>(descriptors.values());
        // Sorts ascending by getOrder, so orders 3, 1, 2 come out as 1, 2, 3.
        Collections.sort(sortedDescriptors, (v1, v2) -> v1.getOrder() - v2.getOrder());
        return sortedDescriptors;
    }

    /**
     * Any exception thrown by read falls back to the descriptor's default value.
     */
    private static Object readValue(SettingDescriptor descriptor, SharedPreferences preferences) {
        try {
            return descriptor.read(preferences);
        } catch (Exception e) {
            return descriptor.getDefaultValue();
        }
    }

    /**
     * Builds the settings list stream once, with double-checked locking on lock. Subscribers first
     * see a Resource built with no arguments, then either success with the list or an error
     * carrying the load failure's message, then updated lists as changes arrive.
     */
    private BehaviorSubject<Resource<List<Setting>>> ensureLoaded() {
        if (settingsResult == null) {
            synchronized (lock) {
                if (settingsResult == null) {
                    settingsResult = BehaviorSubject.create();
                    settingsResult.onNext(new Resource<>());
                    ensureSettingsMap()
                            .observeOn(scheduler)
                            .subscribe(new DisposableObserver<Map<String,SettingDescriptor>>() {
                                @Override
                                public void onError(Throwable e) {
                                    settingsResult.onNext(Resource.<List<Setting>>error(new ErrorInfo(1, e.getMessage(), null)));
                                    dispose();
                                }

                                @Override
                                public void onNext(Map<String, SettingDescriptor> descriptors) {
                                    List<SettingDescriptor> sortedDescriptors = sortDescriptors(descriptors);
                                    List<Setting> settingList = createSettings(sortedDescriptors);
                                    settingsResult.onNext(Resource.success(settingList));
                                    // Only the first descriptor map is used; disposing stops later
                                    // emissions from rebuilding the list.
                                    dispose();
                                }

                                @Override
                                public void onComplete() {
                                    if (!isDisposed()) {
                                        dispose();
                                    }
                                }
                            });
                    // A change is applied only while the current value is a successful list;
                    // changes that arrive before then are dropped, not queued.
                    changes.observeOn(scheduler).subscribe(pending -> {
                        Resource<List<Setting>> current = settingsResult.getValue();
                        if (current != null && current.state == Resource.Status.SUCCESS && current.data != null) {
                            List<Setting> settingsList = current.data;
                            final List<Setting> updatedSettings = updateSetting(settingsList, pending);
                            // Reference comparison works because updateSetting returns its input
                            // when nothing changed, so repeating a value emits nothing.
                            if (updatedSettings != settingsList) {
                                settingsResult.onNext(Resource.success(updatedSettings));
                            }
                        }
                    });
                }
            }
        }
        return settingsResult;
    }

    /**
     * Creates settingsMap once and schedules the single preference load; every later caller shares
     * the same subject.
     */
    private BehaviorSubject<Map<String, SettingDescriptor>> ensureSettingsMap() {
        if (settingsMap == null) {
            synchronized (lock) {
                if (settingsMap == null) {
                    settingsMap = BehaviorSubject.create();
                    scheduleLoad();
                }
            }
        }
        return settingsMap;
    }


    private void scheduleLoad() {
        // Defers loadPreferences to the scheduler; the caller returns without waiting for it.
        scheduler.scheduleDirect(this::loadPreferences);
    }

    @Override
    public BehaviorSubject<Resource<List<Setting>>> observeSettings() {
        return ensureLoaded();
    }

    @Override
    public <T> BehaviorSubject<Optional<T>> getSetting(final String key) {

        final BehaviorSubject<Optional<T>> result = BehaviorSubject.create();
        // Starts empty; the stored value follows once the descriptors are loaded, then each change published for this key.
        result.onNext(Optional.empty());
        ensureSettingsMap()
                .observeOn(scheduler)
                .subscribe(new DisposableObserver<Map<String, SettingDescriptor>>() {
                    @Override
                    public void onError(Throwable e) {
                        dispose();
                    }

                    @Override
                    public void onNext(Map<String, SettingDescriptor> descriptors) {
                        // An unknown key ends the returned stream with IllegalArgumentException
                        // rather than leaving it empty.
                        final SettingDescriptor descriptor = descriptors.get(key);
                        if (descriptor == null) {
                            IllegalArgumentException exception = new IllegalArgumentException("Setting not found: " + key);
                            exception.fillInStackTrace();
                            result.onError(exception);
                        } else {
                            // The ValueSubscriber emits the stored value as soon as it is built,
                            // then follows each later PendingChange for this key.
                            changes.observeOn(scheduler).subscribe(new ValueSubscriber<>(descriptor, preferences, result));
                        }
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
        return result;
    }

    @Override
    public <T> void setSetting(final String key, final T value) {
        // The write waits for the descriptor map and runs on the scheduler; unknown keys are
        // ignored and any write failure is swallowed.
        ensureSettingsMap()
                .observeOn(scheduler)
                .subscribe(new DisposableObserver<Map<String, SettingDescriptor>>() {
                    @Override
                    public void onError(Throwable e) {
                        dispose();
                    }

                    @Override
                    public void onNext(Map<String, SettingDescriptor> descriptors) {
                        final SettingDescriptor descriptor = descriptors.get(key);
                        if (descriptor != null) {
                            try {
                                SharedPreferences.Editor editor = preferences.edit();
                                descriptor.write(editor, value);
                                // commit is synchronous, so the write has finished by the time
                                // this callback returns.
                                editor.commit();
                            } catch (Exception ignore) {
                            }
                        }
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
        // Published on the calling thread right away, without waiting for the scheduled write to
        // run.
        changes.onNext(new PendingChange(key, value));
    }

    /**
     * A value chosen in the settings UI is stored as that setting's value.
     */
    @Override
    public void put(String key, Object value) {
        setSetting(key, value);
    }

    /**
     * Bridges changes to the Optional stream of one key; it reads the initial value in its
     * constructor, so preferences must be loaded before it is created.
     */
    static class ValueSubscriber<T> implements Consumer<PendingChange> {
        final SettingDescriptor descriptor;
        final SharedPreferences preferences;
        final BehaviorSubject<Optional<T>> result;

        public ValueSubscriber(SettingDescriptor descriptor, SharedPreferences preferences, BehaviorSubject<Optional<T>> result) {
            this.descriptor = descriptor;
            this.preferences = preferences;
            this.result = result;

            readInitialValue();
        }

        private void readInitialValue() {
            try {
                // A null stored value becomes an empty Optional.
                result.onNext(Optional.ofNullable((T) readValue(descriptor, preferences)));
            } catch (ClassCastException e) {
                result.onError(e);
            }
        }

        @Override
        public void accept(PendingChange pendingChange) {
            // A null key resets every subscriber to empty, whatever setting it tracks; changes for
            // other keys are ignored.
            if (pendingChange.key == null) {
                result.onNext(Optional.empty());
            } else if (pendingChange.key.equals(descriptor.getKey())) {
                if (pendingChange.value == null) {
                    result.onNext(Optional.empty());
                } else {
                    try {
                        T value = (T) pendingChange.value;
                        result.onNext(Optional.of(value));
                    } catch (Exception e) {
                        result.onError(e);
                    }
                }
            }
        }
    }

    /**
     * Runs once, from scheduleLoad on the scheduler; preferences is set before the map is emitted,
     * and createSettings, setSetting and ValueSubscriber depend on that order.
     */
    void loadPreferences() {
        Map<String, SettingDescriptor> descriptors = settingsProvider.get();
        preferences = application.getSharedPreferences("settings_repostory_impl", Context.MODE_PRIVATE);
        settingsMap.onNext(descriptors);
    }
}
