/*
 * Supplies a SettingsProvider to the dependency graph by calling the module's
 * provideSettingsRepository with values taken from three providers. The constructor and create
 * only store the module and providers, and nothing is fetched until get. Each get call invokes the
 * module again, so this class keeps no result between calls.
 */
package ru.ok.data.settings.di;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import java.util.Map;

import javax.inject.Provider;

import ru.ok.domain.settings.SettingDescriptor;
import ru.ok.domain.settings.SettingsProvider;

public final class SettingsModule_ProvideSettingsRepositoryFactory implements Factory<SettingsProvider> {

    private final SettingsModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<Map<String, SettingDescriptor>> descriptorsProvider;
    private final Provider<Scheduler> schedulerProvider;

    public SettingsModule_ProvideSettingsRepositoryFactory(
            SettingsModule module,
            Provider<Application> applicationProvider,
            Provider<Map<String, SettingDescriptor>> descriptorsProvider,
            Provider<Scheduler> schedulerProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null argument is
        // stored and fails later, inside get.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert descriptorsProvider != null;
        this.descriptorsProvider = descriptorsProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<SettingsProvider> create(
            SettingsModule module,
            Provider<Application> applicationProvider,
            Provider<Map<String, SettingDescriptor>> descriptorsProvider,
            Provider<Scheduler> schedulerProvider) {
        return new SettingsModule_ProvideSettingsRepositoryFactory(
                module,
                applicationProvider,
                descriptorsProvider,
                schedulerProvider);
    }

    @Override public SettingsProvider get() {
        // The descriptors map goes in as a Lazy wrapper, so its provider is asked only when the
        // module first reads it, and then once per get call. The application and scheduler are
        // fetched eagerly, and a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideSettingsRepository(
                        applicationProvider.get(),
                        DoubleCheck.lazy(descriptorsProvider),
                        schedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
