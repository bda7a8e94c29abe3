/*
 * Exposes two lazily created boolean live values for the profile settings screen. The constructor
 * hands the instance to the shared component for injection, so that component must be obtainable
 * before any instance is built. friendsEnabled subscribes once to the user stream and publishes
 * true only for a present result with state 1. faqEnabled starts false and later posts a feature
 * flag read on the executor. onCleared disposes the friends subscription.
 */
package ru.ok.presentation.myprofile.settings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executor;

import ru.ok.auth.AuthManager;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.presentation.myprofile.di.MyProfileComponent;

public class MyProfileSettingsViewModel extends ViewModel {

    /**
     * Read by friendsEnabled and faqEnabled, so these public fields must be set before either
     * method runs.
     */
    public AuthManager settingsRepository;
    public Scheduler scheduler;
    public Executor executor;
    public SettingsRepository featureConfig;

    /**
     * Each live value is created on its first request and then reused, so all callers share one
     * subscription and one flag read.
     */
    private MutableLiveData<Boolean> friendsEnabledData;
    private MutableLiveData<Boolean> faqEnabledData;
    /**
     * Null until friendsEnabled is first called.
     */
    private Disposable friendsEnabledDisposable;

    public MyProfileSettingsViewModel() {
        // First access to the holder initializes it from the static provider, so that provider has
        // to be set before any instance is created.
        MyProfileComponent myProfileComponent = MyProfileComponent.ComponentHolder.component;
        myProfileComponent.inject(this);
    }

    public LiveData<Boolean> friendsEnabled() {

        if (friendsEnabledData == null) {
            friendsEnabledData = new MutableLiveData<>();
            // The subscription lives until onCleared. setValue requires the main thread, so
            // scheduler must deliver results there.
            friendsEnabledDisposable = settingsRepository.observeUsers()
                    .observeOn(scheduler)
                    .subscribe(result -> friendsEnabledData.setValue(result.isPresent() && result.get().state == 1));
        }
        return friendsEnabledData;
    }

    public LiveData<Boolean> faqEnabled() {

        if (faqEnabledData == null) {
            faqEnabledData = new MutableLiveData<>();
            // Starts as false so observers get a value right away. The flag is read on the
            // executor and arrives later through postValue, which may be called off the main
            // thread.
            faqEnabledData.setValue(false);
            executor.execute(() -> faqEnabledData.postValue(featureConfig.getBoolean("faq.link.enabled", false)));
        }
        return faqEnabledData;
    }

    @Override
    protected void onCleared() {
        // The null check covers a view model cleared without friendsEnabled ever being called.
        if (friendsEnabledDisposable != null) {
            friendsEnabledDisposable.dispose();
        }
        super.onCleared();
    }
}
