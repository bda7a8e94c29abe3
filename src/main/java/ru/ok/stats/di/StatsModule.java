package ru.ok.stats.di;

import android.app.Application;

import ru.ok.domain.navigation.NavigationHandler;
import ru.ok.domain.user.CurrentUserRepository;
import ru.ok.stats.StatsReporter;

public class StatsModule {

    public StatsReporter provideStatsReporter(Application application, CurrentUserRepository currentUserRepository) {
        return new StatsReporter(application, currentUserRepository);
    }

    /**
     * The reporter itself follows navigation, so it is the handler.
     */
    public NavigationHandler provideNavigationHandler(StatsReporter statsReporter) {
        return statsReporter;
    }
}
