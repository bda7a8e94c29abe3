package ru.ok.data.localization;

import android.content.SharedPreferences;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.BehaviorSubject;
import ru.ok.android.optional.Optional;
import ru.ok.b.fetch.TimedCache;
import ru.ok.domain.prefs.Preferences;

/**
 * The account locale kept in the "localization" preferences. The stored value is read once on the
 * executor; evict stores the locale it is given and publishes it when it differs from the stored
 * one, so observers (LocaleRecreateListener) see each change once.
 */
public class LocalizationCache implements TimedCache, Preferences {
    private static final String KEY_LOCALE = "locale";

    private final Executor executor;
    private final SharedPreferences preferences;
    private final BehaviorSubject<Optional<String>> values = BehaviorSubject.create();
    private final CountDownLatch loaded = new CountDownLatch(1);

    public LocalizationCache(Executor executor, SharedPreferences preferences) {
        this.executor = executor;
        this.preferences = preferences;
        executor.execute(() -> {
            synchronized (LocalizationCache.this) {
                values.onNext(Optional.ofNullable(preferences.getString(KEY_LOCALE, null)));
            }
            loaded.countDown();
        });
    }

    @Override
    public BehaviorSubject<Optional<String>> observeValues() {
        return values;
    }

    /**
     * Waits for the stored value to be read; an empty result when nothing is stored, the wait
     * times out or the thread is interrupted.
     */
    @Override
    public Optional<String> fetchWithTimeout(int timeout, TimeUnit timeUnit) {
        try {
            if (loaded.await(timeout, timeUnit)) {
                Optional<String> value = values.getValue();
                return value == null ? Optional.<String>empty() : value;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return Optional.empty();
    }

    @Override
    public void evict(String key) {
        executor.execute(() -> {
            synchronized (LocalizationCache.this) {
                String stored = preferences.getString(KEY_LOCALE, null);
                if (key == null ? stored == null : key.equals(stored)) {
                    return;
                }
                preferences.edit().putString(KEY_LOCALE, key).apply();
                values.onNext(Optional.ofNullable(key));
            }
        });
    }
}
