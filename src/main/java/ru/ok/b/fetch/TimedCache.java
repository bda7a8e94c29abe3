package ru.ok.b.fetch;

import java.util.concurrent.TimeUnit;

import c.a.j.a_2;
import ru.ok.android.optional.Optional;

public interface TimedCache {

    a_2<Optional<String>> observeValues();

    /**
     * The wait is bounded by timeout, measured in timeUnit.
     */
    Optional<String> fetchWithTimeout(int timeout, TimeUnit timeUnit);

    void evict(String key);
}
