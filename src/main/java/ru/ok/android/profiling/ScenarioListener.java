/*
 * Callback the reporter invokes with each scenario it builds.
 */
package ru.ok.android.profiling;

public interface ScenarioListener {
    void onScenarioFinished(Scenario scenario);
}
