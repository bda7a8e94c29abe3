package ru.ok.domain.prefs;

import ru.ok.b.fetch.TimedCache;

/**
 * Small values the app keeps between runs, each with the time it was stored.
 */
public interface Preferences extends TimedCache {
}
