/*
 * Supplies LiveData for the current user of a session. Each call builds a new CurrentUserRequest
 * from the application key, display metrics, descriptor and settings repository held here, and
 * passes the shared executor to its execute.
 */
package ru.ok.data.auth2;

import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;

import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.auth.RequestInfo;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.resource.Resource;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.b.user.LocalUserInfo;
import ru.ok.domain.auth.AuthInteractor;

public class CurrentUserProvider implements AuthUserLiveDataProvider, AuthInteractor {
    private final Executor executor;
    /**
     * Used as the application key of the API config in CurrentUserRequest.
     */
    private final String key;
    private final SettingsRepository settingsRepository;
    private final DisplayMetrics2 metrics;
    private final Descriptor descriptor;

    public CurrentUserProvider(String key, Executor executor,
                               DisplayMetrics2 metrics,
                               Descriptor descriptor,
                               SettingsRepository settingsRepository) {
        this.key = key;
        this.executor = executor;
        this.metrics = metrics;
        this.descriptor = descriptor;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public LiveData<Resource<LocalUserInfo>> getUserLiveData(RequestInfo info) {
        // Nothing is cached: two calls with the same session issue two separate requests.
        return new CurrentUserRequest(info, key, metrics, descriptor, settingsRepository)
                .execute(executor);
    }
}
