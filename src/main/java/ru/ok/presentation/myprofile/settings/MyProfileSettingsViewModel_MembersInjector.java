/*
 * Dagger members injector for MyProfileSettingsViewModel: it stores four providers and, on each
 * injectMembers call, resolves all four eagerly and writes them into the instance. The provider
 * field names differ from the fields they fill: settingsProvider yields the AuthManager stored as
 * settingsRepository, and featureConfigProvider yields the SettingsRepository stored as
 * featureConfig.
 */
package ru.ok.presentation.myprofile.settings;

import dagger.MembersInjector;
import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.auth.AuthManager;
import ru.ok.domain.settings.SettingsRepository;

public final class MyProfileSettingsViewModel_MembersInjector implements MembersInjector<MyProfileSettingsViewModel> {
    private final Provider<AuthManager> settingsProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<SettingsRepository> featureConfigProvider;

    public MyProfileSettingsViewModel_MembersInjector(
            Provider<AuthManager> settingsProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<Executor> executorProvider,
            Provider<SettingsRepository> featureConfigProvider) {

        // Each provider is guarded only when assertions are enabled; otherwise the constructor
        // accepts a null in any position.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert featureConfigProvider != null;
        this.featureConfigProvider = featureConfigProvider;
    }

    /**
     * The argument order must match the constructor: AuthManager, Scheduler, Executor,
     * SettingsRepository.
     */
    public static MembersInjector<MyProfileSettingsViewModel> create(
            Provider<AuthManager> settingsProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<Executor> executorProvider,
            Provider<SettingsRepository> featureConfigProvider) {
        return new MyProfileSettingsViewModel_MembersInjector(settingsProvider, schedulerProvider, executorProvider, featureConfigProvider);
    }

    @Override
    public void injectMembers(MyProfileSettingsViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Resolved in this order; a provider that throws leaves the later fields unset on the
        // instance.
        instance.settingsRepository = settingsProvider.get();
        instance.scheduler = schedulerProvider.get();
        instance.executor = executorProvider.get();
        instance.featureConfig = featureConfigProvider.get();
    }
}
