package ru.ok.stats.di;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.domain.user.CurrentUserRepository;
import ru.ok.stats.StatsReporter;

public final class StatsModule_ProvideStatsReporterFactory implements Factory<StatsReporter>
{
    private final StatsModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    public StatsModule_ProvideStatsReporterFactory(StatsModule module, Provider<Application> applicationProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider)
    {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert currentUserRepositoryProvider != null;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    }

    public static Factory<StatsReporter> create(StatsModule module, Provider<Application> applicationProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider)
    {
        return new StatsModule_ProvideStatsReporterFactory(module, applicationProvider, currentUserRepositoryProvider);
    }

    /**
     * Both providers are resolved on each call.
     */
    @Override
    public StatsReporter get()
    {
        // A null result becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideStatsReporter(applicationProvider.get(), currentUserRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
