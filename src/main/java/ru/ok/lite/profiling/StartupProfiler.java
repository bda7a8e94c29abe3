/*
 * Reports startup timing when a finished scenario has level 1. It compares the int stored under
 * profiling_last_version in the default shared preferences with 9 to classify the start as first,
 * after upgrade or ordinary. It combines that kind with the scenario status into a result name,
 * then logs one event per operation and one summary event covering the time since level 1.
 */
package ru.ok.lite.profiling;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import ru.ok.android.onelog.j;
import ru.ok.android.onelog.k;
import ru.ok.android.profiling.Operation;
import ru.ok.android.profiling.ResultName;
import ru.ok.android.profiling.Scenario;
import ru.ok.android.profiling.ScenarioListener;
import ru.ok.lite.network.QualityLabels;

public class StartupProfiler implements ScenarioListener {

    private final Application application;
    public StartupProfiler(Application application) {
        this.application = application;
    }

    @Override
    public void onScenarioFinished(Scenario scenario) {
        if (!scenario.hasLevel(1))
            return;

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
        final int lastVersion = prefs.getInt("profiling_last_version", -1);
        // 9 is written only when it differs, and lastVersion still holds the earlier value for the
        // classification below; for example, a stored 7 gives an upgrade start and a missing entry
        // gives a first start.
        if (lastVersion != 9)
            prefs.edit().putInt("profiling_last_version", 9).apply();

        final StartupType startup;
        if (lastVersion == -1)
            startup = StartupType.application_first_start;
        else if (lastVersion < 9)
            startup = StartupType.application_start_upgrade;
        else
            startup = StartupType.application_start;

        final String name;
        {
            ResultName builder = new ResultName(startup.name(), scenario.status);
            name = builder.build();
        }

        // Without a result name nothing is logged, and the scenario's manager is reset instead.
        if (name == null) {
            scenario.getManager().reset();
        } else {
            String quality = null;

            for (Operation op : scenario.getOperations()) {
                long duration = op.duration();

                String connectionQuality = QualityLabels.qualityLabel(op.connection);
                // The first non-null connection label among the operations becomes the summary
                // event's quality; with no operations it stays null.
                if (quality == null)
                    quality = connectionQuality;

                k event = ProfilingEvents.buildEvent(op.name,
                        duration, connectionQuality,
                        TimeBucket.forDuration(duration, TimeUnit.NANOSECONDS),
                        name, null);
                j.b(event);
            }

            long duration = scenario.elapsedSinceLevel(1);
            k event = ProfilingEvents.buildEvent(name, duration, quality,
                    TimeBucket.forDuration(duration, TimeUnit.NANOSECONDS),
                    name, null);
            j.b(event);
        }
    }
}
