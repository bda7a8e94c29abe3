/*
 * Plain module whose methods each construct a new instance on every call: the current-user
 * provider, the API config provider and the session client. All three take the same uuid string,
 * DisplayMetrics2 and Descriptor inputs, which the factories supply.
 */
package ru.ok.data.r.di;

import io.reactivex.Scheduler;

import java.util.Map;
import java.util.concurrent.Executor;

import dagger.Lazy;
import ru.ok.data.api.ApiConfigProvider;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.api.DefaultApiConfigProvider;
import ru.ok.data.auth2.CurrentUserProvider;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.loading.ResultMatcher;
import ru.ok.domain.settings.SettingsRepository;

public class ServiceModule {
    public AuthUserLiveDataProvider provideTransport(Executor executor,
                                                     String uuid,
                                                     DisplayMetrics2 metrics,
                                                     Descriptor descriptor,
                                                     SettingsRepository settings) {
        // The constructor takes uuid first and executor second, the reverse of this method's own
        // parameter order.
        return new CurrentUserProvider(uuid, executor, metrics, descriptor, settings);
    }

    public ApiConfigProvider provideApi(String uuid,
                                        DisplayMetrics2 metrics,
                                        Descriptor descriptor) {
        return new DefaultApiConfigProvider(uuid, metrics, descriptor);
    }

    public ApiSessionClient provideRepository(AuthManager cache, ConnectivityProvider storage, Lazy<Map<String, ResultMatcher>> mapProvider,
                                              String uuid,
                                              Executor executor,
                                              Scheduler scheduler,
                                              DisplayMetrics2 metrics,
                                              Descriptor descriptor) {
        // uuid moves ahead of the map handle in the constructor call. The Lazy is passed on
        // without a call to get, so this method never builds the map.
        return new ApiSessionClient(cache, storage, uuid, mapProvider, executor, scheduler, metrics, descriptor);
    }
}
