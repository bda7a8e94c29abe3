/*
 * Builds the video objects handed out by dependency wiring: a default autoplay setting, and a
 * video repository that wraps the catalog API client with settings, preference keys and
 * connectivity. Each call returns a new instance.
 */
package ru.ok.data.video.di;

import java.util.concurrent.Executor;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.autoplay.AutoplayRepository;
import ru.ok.data.autoplay.VideoAutoplaySetting;
import ru.ok.data.video.VideoCatalogApi;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.domain.settings.AutoplaySetting;
import ru.ok.domain.settings.PreferenceKeys;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.b.videoserial.VideoRepository;

public class VideoModule {

    /**
     * A new VideoAutoplaySetting is created on every call. Nothing is cached here.
     */
    public AutoplaySetting provideDefaultProvider() {
        return new VideoAutoplaySetting();
    }

    public VideoRepository provideCatalogRepository(ApiSessionClient api, SettingsRepository settingsRepository,
                                                    PreferenceKeys preferenceKeys, ConnectivityProvider connectivityProvider,
                                                    Executor executor) {
        // The session client is used directly as the catalog API's client. The executor, settings,
        // preference keys and connectivity go to AutoplayRepository, which wraps the API.
        VideoCatalogApi repository = new VideoCatalogApi(api);
        return new AutoplayRepository(repository, executor, settingsRepository, preferenceKeys, connectivityProvider);
    }
}
