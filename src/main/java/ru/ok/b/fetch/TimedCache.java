/*
 * Declares a string cache whose optional values can be observed, fetched within a time limit, or
 * evicted by key.
 */
package ru.ok.b.fetch;

import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.BehaviorSubject;
import ru.ok.android.optional.Optional;

public interface TimedCache {

    BehaviorSubject<Optional<String>> observeValues();

    Optional<String> fetchWithTimeout(int timeout, TimeUnit timeUnit);

    void evict(String key);
}
