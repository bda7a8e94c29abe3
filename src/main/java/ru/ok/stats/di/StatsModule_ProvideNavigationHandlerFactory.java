package ru.ok.stats.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.domain.navigation.NavigationHandler;
import ru.ok.stats.StatsReporter;

public final class StatsModule_ProvideNavigationHandlerFactory implements Factory<NavigationHandler>
{
    private final StatsModule module;
    private final Provider<StatsReporter> statsReporterProvider;

    public StatsModule_ProvideNavigationHandlerFactory(StatsModule module, Provider<StatsReporter> statsReporterProvider)
    {
        assert module != null;
        this.module = module;
        assert statsReporterProvider != null;
        this.statsReporterProvider = statsReporterProvider;
    }

    public static Factory<NavigationHandler> create(StatsModule module, Provider<StatsReporter> statsReporterProvider)
    {
        return new StatsModule_ProvideNavigationHandlerFactory(module, statsReporterProvider);
    }

    /**
     * The reporter is resolved on each call.
     */
    @Override
    public NavigationHandler get()
    {
        // A null result becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideNavigationHandler(statsReporterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
