/*
 * Decides whether feed videos should autoplay, and loads autoplay videos. Server settings become
 * an AutoplayState (an enabled flag plus a numeric mode), and a locally stored video_autoplay
 * value overrides that mode when the settings allow it. The effective mode is then checked against
 * the current connection to produce a boolean stream. Both subjects are created lazily inside
 * synchronized(this), and a settings listener keeps the state subject current. Video loads run as
 * LiveDataTasks on the shared executor.
 */
package ru.ok.data.autoplay;

import android.arch.lifecycle.LiveData;

import com.facebook.network.connectionclass.ConnectionQuality;

import java.io.IOException;
import java.util.concurrent.Executor;

import ru.ok.android.json.digest.DigestException;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.stream.ApiResponseException;
import ru.ok.android.json.stream.StreamException;
import ru.ok.data.LiveDataTask;
import ru.ok.resource.Resource;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.domain.settings.PreferenceStorage;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.b.videoserial.Video;
import ru.ok.b.videoserial.VideoRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class AutoplayRepository implements VideoRepository {
    private final AutoplayApi api;
    private final Executor executor;
    private final ConnectivityProvider scheduler;
    private final PreferenceStorage preferenceKeys;
    private final SettingsRepository settings;
    /**
     * Created by getStateSubject; it always holds the latest AutoplayState built from the
     * settings.
     */
    private BehaviorSubject<AutoplayState> stateSubject;
    /**
     * Created by observeAutoplayEnabled and fed from the combined settings, preference and
     * connectivity stream.
     */
    private BehaviorSubject<Boolean> enabledSubject;

    public AutoplayRepository(AutoplayApi autoplayApi, Executor executor, SettingsRepository settingsRepository, PreferenceStorage preferenceKeys, ConnectivityProvider scheduler) {
        this.api = autoplayApi;
        this.executor = executor;
        this.settings = settingsRepository;
        this.preferenceKeys = preferenceKeys;
        this.scheduler = scheduler;
    }

    /**
     * UNKNOWN counts as good, so a connection whose quality has not been measured yet does not
     * block autoplay.
     */
    private boolean isGoodConnection(ConnectionQuality quality) {
        return quality == ConnectionQuality.GOOD || quality == ConnectionQuality.EXCELLENT || quality == ConnectionQuality.UNKNOWN;
    }

    /**
     * Maps the setting string to a mode code: disabled gives 4, wifi gives 3, always gives 1, and
     * null, auto or any other string gives 2. Example: "wifi" gives 3, which
     * observeAutoplayEnabled treats as Wi-Fi only.
     */
    private int parseMode(String mode) {
        int resultMode = 2;
        if (mode != null) {
            switch (mode) {
                case "disabled":
                    resultMode = 4;
                    break;
                case "wifi":
                    resultMode = 3;
                    break;
                case "always":
                    resultMode = 1;
                    break;
                case "auto":
                default:
                    break;
            }
        }
        return resultMode;
    }

    /**
     * On first call the state is emitted before the listener is registered, so a subscriber gets a
     * value at once. refreshState then runs again on changes reported for the video.autoplay.*
     * settings.
     */
    private BehaviorSubject<AutoplayState> getStateSubject() {
        if (this.stateSubject == null) {
            synchronized (this) {
                if (this.stateSubject == null) {
                    this.stateSubject = BehaviorSubject.create();
                    refreshState();
                    this.settings.addListener("video.autoplay.*", () -> {
                        AutoplayRepository.this.refreshState();
                    });
                }
            }
        }
        return this.stateSubject;
    }

    private void refreshState() {
        // The enabled flag defaults to true and the mode string to auto, so missing settings give
        // AutoplayState(true, 2), the same as DEFAULT.
        this.stateSubject.onNext(new AutoplayState(this.settings.getBoolean("video.autoplay.feed.setting.enabled", true), parseMode(this.settings.getString("video.autoplay.feed.setting.value", "auto"))));
    }

    @Override
    public BehaviorSubject<Boolean> observeAutoplayEnabled() {
        if (this.enabledSubject == null) {
            synchronized (this) {
                if (this.enabledSubject == null) {
                    // The combined stream is subscribed once here. Each result is delivered on the
                    // executor and re-emitted into enabledSubject, so later callers immediately
                    // get the last decision.
                    this.enabledSubject = BehaviorSubject.create();
                    // Picks the effective mode. The stored video_autoplay value wins only when the
                    // settings are enabled and a value is present; otherwise the server mode is
                    // used. Example: settings disabled with a stored 3 still yields the server
                    // mode.
                    Observable.combineLatest(Observable.combineLatest(getStateSubject(), this.preferenceKeys.observe("video_autoplay"), (state, optional) ->  {
                            if (state.enabled && optional.isPresent()) {
                                return (Integer) optional.get();
                            }
                            return Integer.valueOf(state.mode);
                    }), this.scheduler.observeConnectivity(), (mode, connectivity) -> {
                        // Mode 1 needs a good connection, mode 2 needs Wi-Fi and good quality, and
                        // mode 3 needs only Wi-Fi. Mode 4 and any other code turn autoplay off.
                        switch (mode) {
                            case 1:
                                return isGoodConnection(connectivity.connectionQuality);
                            case 2:
                                return connectivity.isWifi && isGoodConnection(connectivity.connectionQuality);
                            case 3:
                                return connectivity.isWifi;
                            default:
                                return false;
                        }
                    }).observeOn(Schedulers.from(this.executor)).subscribe((Consumer<Boolean>) enable -> enabledSubject.onNext(enable));
                }
            }
        }
        return this.enabledSubject;
    }

    @Override
    public LiveData<Resource<Video>> loadVideo(String s) {
        // Runs api.loadItem on the executor through a one-off anonymous LiveDataTask, so each call
        // starts a separate request.
        return new LiveDataTask() {
            protected Video fetchItem() throws IOException, ApiException, StreamException, ApiResponseException, DigestException {
                return api.loadItem(s);
            }

            @Override
            protected Object compute() throws IOException, ApiException, StreamException, ApiResponseException, DigestException {
                return fetchItem();
            }
        }.execute(this.executor);
    }

    @Override
    public LiveData<Resource<Page<Video, DirectionalAnchor>>> loadVideos(String s, DirectionalAnchor directionalAnchor, int i) {
        // Each call builds a fresh AutoplayFetchTask; to page further, the caller passes the next
        // anchor.
        return new AutoplayFetchTask(this.api, s, directionalAnchor, i).execute(this.executor);
    }

    /**
     * Immutable pair of the server enabled flag and the mode code from parseMode.
     */
    static class AutoplayState {
        static final AutoplayState DEFAULT = new AutoplayState(true, 2);

        public final boolean enabled;

        public final int mode;

        public AutoplayState(boolean enabled, int mode) {
            this.enabled = enabled;
            this.mode = mode;
        }
    }
}
