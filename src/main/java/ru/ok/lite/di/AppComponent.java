package ru.ok.lite.di;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import ru.ok.b.callback.Descriptor;
import ru.ok.b.fetch.TimedCache;
import ru.ok.common.config.ConfigComponent;
import ru.ok.data.push.firebase.handler.PushServiceHandler;
import ru.ok.auth.AuthManager;
import ru.ok.domain.config.AppConfig;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.view.e.factory.CommentsProvider;
import ru.ok.domain.session.SessionManager;
import ru.ok.b.time.Timestamped;
import ru.ok.env.Environment;
import ru.ok.gif.mp4.di.GifMp4Injector;
import ru.ok.lite.main.MainPresenter;
import ru.ok.presentation.common.BookmarksComponent;
import ru.ok.presentation.di.SettingsComponent;
import ru.ok.presentation.discussions.di.DiscussionsComponent;
import ru.ok.presentation.ext.login.di.ExtLoginComponent;
import ru.ok.presentation.feedback.di.FeedbackComponent;
import ru.ok.presentation.friends.di.FriendsComponent;
import ru.ok.presentation.myprofile.di.MyProfileComponent;
import ru.ok.presentation.photo.di.PhotoComponent;
import ru.ok.presentation.profile.injection.ProfileComponent;
import ru.ok.presentation.reactions.injection.ReactionsComponent;
import ru.ok.presentation.stream.di.StreamComponent;
import ru.ok.presentation.video.di.VideoComponent;
import ru.ok.presentation.write.comments.di.CommentsComponent;
import ru.ok.view.editor.di.EditorComponent;
import ru.ok.view.emoji.legacy.di.LegacyEmojiComponent;
import ru.ok.view.media.di.MediaComponent;
import ru.ok.view.x.presenter.ComponentHost;
import ru.ok.imageloader.TaskExecutor;
import ru.ok.view.api.di.WebFragmentComponentInjector;
import ru.ok.view.activity.ActivityProviderImpl;
import ru.ok.view.profile.di.ProfileViewComponent;

/**
 * Several getter names do not match their return types (getLocalStorage yields DisplayMetrics2,
 * getAuthStore yields TimedCache, getDataStore yields AuthManager). Callers should go by the
 * return type, not the name.
 */
public interface AppComponent extends CoreComponent {
    TaskExecutor getNetworkClient();
    Environment getEnvironment();
    DisplayMetrics2 getLocalStorage();
    TimedCache getAuthStore();
    AppConfig getAppConfig();
    SessionManager getSessionManager();
    ConnectivityProvider getConnectivityProvider();
    FriendsComponent getFriendsComponent();
    BookmarksComponent getBookmarksComponent();
    StreamComponent getStreamComponent();
    ComponentHost getVideoPlayerComponent();
    PhotoComponent getPhotoComponent();
    FeedbackComponent getFeedbackComponent();
    CommentsProvider getEmojiComponent();

    EditorComponent getEditorComponent();

    DiscussionsComponent getDiscussionsComponent();

    ProfileComponent getProfileComponent();
    MediaComponent getMediaComponent();
    MyProfileComponent getMyProfileComponent();

    GifMp4Injector getGifComponent();

    PushServiceHandler getFirebaseComponent();

    CommentsComponent getCommentsComponent();

    ExtLoginComponent getExtLoginComponent();

    ReactionsComponent getReactionsComponent();

    LegacyEmojiComponent getLegacyEmojiComponent();

    VideoComponent getVideoComponent();

    SettingsComponent getBookmarksFacade();

    WebFragmentComponentInjector getGesturesComponent();

    AuthManager getDataStore();

    /**
     * The API executor is exposed as a full ExecutorService, so callers can submit and await work.
     * The main executor is only a plain Executor.
     */
    ExecutorService getApiExecutor();
    Executor getMainExecutor();
    Scheduler getRxScheduler();
    /**
     * Fills the injectable members of a MainPresenter that already exists. It does not create the
     * presenter.
     */
    void inject(MainPresenter target);

    CoreComponent getCoreContext();

    ProfileViewComponent getMusicComponent();

    ConfigComponent getSearchComponent();

    ActivityProviderImpl getViewComponents();

    Timestamped getTimeProvider();

    Descriptor getMediaRepository();

    ru.ok.app.di.AppComponent getBaseComponent();

    ru.ok.b.config.AppComponent getCoreDependencies();
}
