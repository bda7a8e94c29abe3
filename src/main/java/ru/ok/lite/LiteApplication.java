/*
 * Acts as the abstract Android application base that builds and hands out the app's dependency
 * graph. The constructor registers this object as the static provider or factory on each feature
 * component class. The matching getters then build the top-level AppComponent on first use and
 * cache one sub-component per field. Startup runs in a fixed order: the class initializer starts
 * the tracer, and attachBaseContext wraps the context with the stored locale. onCreate then
 * initialises the view components, the FrescoBootstrap, OneLog and the locale listener, and
 * finally hands a startup profiler to the tracer. Subclasses supply the stream settings and the
 * pending-intent factory that createComponent feeds into the component builder.
 */
package ru.ok.lite;

import android.content.Context;
import android.content.res.Configuration;

import java.util.concurrent.TimeUnit;

import ru.ok.android.onelog.Describable;
import ru.ok.android.onelog.OneLog;
import ru.ok.android.onelog.OneLogConfig;
import ru.ok.android.onelog.Sink;
import ru.ok.android.tracing.AppConfig;
import ru.ok.android.tracing.Tracer;
import ru.ok.app.init.FrescoBootstrap;
import ru.ok.common.config.ConfigComponent;
import ru.ok.common.config.ConfigComponentFactory;
import ru.ok.common.http.UserAgent;
import ru.ok.app.BaseApplication;
import ru.ok.b.config.AppComponentFactory;
import ru.ok.data.notification.PendingIntentBuilderFactory;
import ru.ok.data.providers.ConfiguredModule;
import ru.ok.data.push.firebase.handler.PushServiceHandler;
import ru.ok.data.push.firebase.handler.PushServiceHandlerProvider;
import ru.ok.gif.mp4.di.GifMp4Injector;
import ru.ok.gif.mp4.di.InjectorProvider;
import ru.ok.lite.di.AppComponent;
import ru.ok.lite.di.AppComponentImpl;
import ru.ok.lite.di.MessagingModule;
import ru.ok.lite.di.SessionModule;
import ru.ok.lite.feed.stat.FeedCollector;
import ru.ok.lite.network.OkApiConfig;
import ru.ok.lite.profiling.StartupProfiler;
import ru.ok.lite.di2.StreamHolder;
import ru.ok.presentation.common.BookmarksComponent;
import ru.ok.presentation.common.BookmarksComponentProvider;
import ru.ok.presentation.di.SettingsComponent;
import ru.ok.presentation.di.SettingsComponentProvider;
import ru.ok.presentation.discussions.di.DiscussionsComponent;
import ru.ok.presentation.discussions.di.DiscussionsComponentProvider;
import ru.ok.presentation.ext.login.di.LoginComponent;
import ru.ok.presentation.ext.login.di.LoginComponentFactory;
import ru.ok.presentation.feedback.di.FeedbackComponent;
import ru.ok.presentation.feedback.di.FeedbackComponentFactory;
import ru.ok.presentation.friends.di.FriendsComponent;
import ru.ok.presentation.friends.di.FriendsComponentFactory;
import ru.ok.presentation.myprofile.di.MyProfileComponent;
import ru.ok.presentation.myprofile.di.MyProfileComponentProvider;
import ru.ok.presentation.photo.di.PhotoComponent;
import ru.ok.presentation.photo.di.PhotoComponentProvider;
import ru.ok.presentation.profile.injection.ProfileComponent;
import ru.ok.presentation.profile.injection.ProfileComponentProvider;
import ru.ok.presentation.reactions.injection.ReactionsComponent;
import ru.ok.presentation.reactions.injection.ReactionsComponentProvider;
import ru.ok.presentation.stream.di.StreamComponent;
import ru.ok.presentation.stream.di.StreamComponentProvider;
import ru.ok.presentation.video.di.VideoComponent;
import ru.ok.presentation.video.di.VideoComponentProvider;
import ru.ok.presentation.write.comments.di.CommentsComponent;
import ru.ok.presentation.write.comments.di.CommentsComponentProvider;
import ru.ok.render.stream.StreamSettings;
import ru.ok.tracker.di.TrackerModule;
import ru.ok.view.comments.di.CommentsViewComponent;
import ru.ok.view.comments.di.CommentsViewComponentProvider;
import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.di.EmojiComponentProvider;
import ru.ok.view.locale.LocaleRecreateListener;
import ru.ok.view.locale.LocaleUtils;
import ru.ok.view.player.di.PlayerComponent;
import ru.ok.view.player.di.PlayerComponentProvider;
import ru.ok.view.profile.action.ProfileAction;
import ru.ok.view.profile.di.ProfileViewComponent;
import ru.ok.view.profile.di.ProfileViewComponentProvider;
import ru.ok.view.web.di.WebComponent;
import ru.ok.view.web.di.WebComponentProvider;

public abstract class LiteApplication extends BaseApplication implements ConfigComponentFactory, PushServiceHandlerProvider,
        InjectorProvider, BookmarksComponentProvider, SettingsComponentProvider, DiscussionsComponentProvider,
        LoginComponentFactory, FeedbackComponentFactory, FriendsComponentFactory,
        MyProfileComponentProvider, PhotoComponentProvider, ProfileComponentProvider,
        ReactionsComponentProvider, StreamComponentProvider, VideoComponentProvider,
        CommentsComponentProvider, CommentsViewComponentProvider, EmojiComponentProvider, WebComponentProvider,
        ProfileViewComponentProvider, PlayerComponentProvider, AppComponentFactory {

    /**
     * Created and started in the static initializer, so tracing is already running when
     * attachBaseContext calls begin, before any instance exists.
     */
    private static final Tracer tracer;

    static {
        // Static flags set once at class load, ahead of obtaining and starting the tracer in the
        // same initializer.
        AppConfig.enabled = true;
        AppConfig.verbose = false;
        tracer = Tracer.getInstance();
        tracer.start();

        // OneLog is switched off through its static config at class load, yet initOneLog still
        // registers its user agent, sink and describer during onCreate.
        OneLogConfig.enabled = false;
    }

    /**
     * Assigned in the constructor and stays null until the platform has instantiated the
     * application.
     */
    private static LiteApplication instance;
    /**
     * Built lazily by getAppComponent, but several getters below read this field directly, so it
     * must already be non-null when they are called.
     */
    protected AppComponent appComponent;
    private FriendsComponent friendsComponent;
    private BookmarksComponent bookmarksComponent;
    private StreamComponent streamComponent;
    private PlayerComponent playerComponent;
    private PhotoComponent photoComponent;
    private FeedbackComponent feedbackComponent;
    private ConfigComponent configComponent;
    private CommentsViewComponent commentsViewComponent;
    private DiscussionsComponent discussionsComponent;
    private ProfileViewComponent profileViewComponent;
    private ProfileComponent profileComponent;
    private GifMp4Injector gifInjector;
    private MyProfileComponent myProfileComponent;
    private PushServiceHandler pushServiceHandler;
    private CommentsComponent commentsComponent;
    private LoginComponent loginComponent;
    private ReactionsComponent reactionsComponent;
    private EmojiComponent emojiComponent;
    private VideoComponent videoComponent;
    private SettingsComponent settingsComponent;
    private WebComponent webComponent;
    /**
     * Created in initAdsSdk during onCreate; onLowMemory and onTrimMemory dereference it, so they
     * rely on onCreate having run first.
     */
    private FrescoBootstrap memoryMonitor;

    /**
     * Fills the static hooks before attachBaseContext and onCreate run, so any component class
     * that reaches its provider or factory gets this instance; each hook points at the most
     * recently constructed application.
     */
    public LiteApplication() {
        instance = this;

        FriendsComponent.factory = this;
        BookmarksComponent.provider = this;
        StreamComponent.provider = this;
        PlayerComponent.provider = this;
        PhotoComponent.provider = this;
        FeedbackComponent.factory = this;
        ConfigComponent.factory = this;
        CommentsViewComponent.provider = this;
        DiscussionsComponent.provider = this;
        ProfileComponent.provider = this;
        ProfileViewComponent.provider = this;
        // Unlike the other hooks this takes a method reference, so every call through the factory
        // goes via getProfileViewComponent and its cached field.
        ProfileAction.factory = this::getProfileViewComponent;
        GifMp4Injector.provider = this;
        MyProfileComponent.provider = this;
        PushServiceHandler.provider = this;
        CommentsComponent.provider = this;
        LoginComponent.factory = this;
        ReactionsComponent.provider = this;
        EmojiComponent.provider = this;
        VideoComponent.provider = this;
        SettingsComponent.provider = this;
        WebComponent.provider = this;
        ru.ok.b.config.AppComponent.factory = this;
    }

    /**
     * Reads the stored locale id and passes it, with the auth store and Rx scheduler, to a new
     * LocaleRecreateListener, then applies it to this context; the listener object itself is not
     * kept in a field.
     */
    private void initJsBridge() {
        // May be null, since fetchSettingValue maps an empty result to null.
        String localeId = fetchSettingValue();
        new LocaleRecreateListener(this, getAppComponent().getAuthStore(), getAppComponent().getRxScheduler(), localeId);
        LocaleUtils.applyLocale(this, localeId);
    }

    /**
     * Needs appComponent already built, which onCreate ensures by calling getAppComponent first;
     * the settings come from ConfigComponent.Holder.instance, not from getConfigComponent.
     */
    private void initAdsSdk() {
        memoryMonitor = new FrescoBootstrap();
        String userAgent = UserAgent.build(appComponent.getLocalStorage(), appComponent.getMediaRepository());
        // The user agent string is built from local storage and the media repository, the same way
        // initOneLog builds it.
        memoryMonitor.init(this, appComponent.getNetworkClient(), ConfigComponent.Holder.instance.getSettings(), userAgent);
    }

    /**
     * The single OkApiConfig is cast and registered twice, once as a Sink and once as a
     * Describable, so OneLog holds both roles in one object backed by the data store.
     */
    private void initOneLog() {
        AppComponent appComponent = getAppComponent();

        OneLog.setUserAgent(UserAgent.build(appComponent.getLocalStorage(), appComponent.getMediaRepository()));
        OneLog.attachContext(this);
        OkApiConfig okApiConfig = new OkApiConfig(getAppComponent().getDataStore());
        OneLog.addSink((Sink) okApiConfig);
        OneLog.addDescriber((Describable) okApiConfig);

        // Sets a 7-second flush interval for the "show" key of the feed.stat.collector logger.
        OneLog.logger("feed.stat.collector").setFlushInterval("show", 7L, TimeUnit.SECONDS);

        // Constructed only for its side effects with the application as argument; the reference is
        // not stored.
        new FeedCollector(this);
    }

    /**
     * Blocks the calling thread for up to 10 seconds waiting on the auth store, and an empty
     * result becomes null. It is called from both attachBaseContext and initJsBridge, so that wait
     * can happen twice during startup.
     */
    private String fetchSettingValue() {
        return getAppComponent().getAuthStore().fetchWithTimeout(10, TimeUnit.SECONDS).orElse(null);
    }

    /**
     * Returns null if called before the application has been constructed.
     */
    public static LiteApplication getInstance() {
        return instance;
    }

    @Override
    protected ru.ok.app.di.AppComponent getBaseComponent() {
        // Goes through getAppComponent, so it also builds the component graph on first call.
        return getAppComponent().getBaseComponent();
    }

    /**
     * Every call builds a new graph, and getAppComponent calls it once and caches the result. The
     * stream and messaging modules call the abstract getStreamRenderer and getDataSource, so
     * subclass overrides run during this build. appModule is the module given its context in
     * attachBaseContext.
     */
    protected AppComponent createComponent(final String appVersion, final int appVersionCode) {
        return AppComponentImpl.builder()
                .appModule(appModule)
                .sessionModule(new SessionModule(appVersion, appVersionCode))
                .configuredModule(new ConfiguredModule(appVersion, appVersionCode, "OKLite"))
                .streamHolder(new StreamHolder(getStreamRenderer()))
                .messagingModule(new MessagingModule(getDataSource()))
                .trackerModule(new TrackerModule("YOUR_TRACKER_APP_ID", false))
                .build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Brackets the attach step with the tracer begun here and ended below.
        tracer.begin();
        // Must come before fetchSettingValue, which goes through getAppComponent and so builds the
        // component from appModule; in practice the graph is first created here, before onCreate.
        appModule.setContext(base);
        // The base context is wrapped by LocaleUtils with the stored locale id before it reaches
        // the superclass.
        super.attachBaseContext(LocaleUtils.wrapContext(base, fetchSettingValue()));
        tracer.end();
    }

    /**
     * Same lazy pattern as the other getters: the first call asks the AppComponent and later calls
     * return the cached object; going through getAppComponent lets it work even before onCreate.
     */
    @Override
    public BookmarksComponent getBookmarksComponent() {
        if (bookmarksComponent == null) {
            bookmarksComponent = getAppComponent().getBookmarksComponent();
        }
        return bookmarksComponent;
    }

    /**
     * Reads appComponent directly rather than through getAppComponent, so calling it before the
     * component exists throws NullPointerException.
     */
    @Override
    public GifMp4Injector getInjector() {
        if (gifInjector == null) {
            gifInjector = appComponent.getGifComponent();
        }
        return gifInjector;
    }

    /**
     * The first call builds the graph with version name "1.0.2" and version code 9, and every
     * later call returns that same object.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = createComponent("1.0.2", 9);
        }
        return appComponent;
    }

    @Override
    public FriendsComponent getFriendsComponent() {
        if (friendsComponent == null) {
            friendsComponent = getAppComponent().getFriendsComponent();
        }
        return friendsComponent;
    }

    @Override
    public StreamComponent getStreamComponent() {
        if (streamComponent == null) {
            streamComponent = getAppComponent().getStreamComponent();
        }
        return streamComponent;
    }

    @Override
    public PlayerComponent getPlayerComponent() {
        if (playerComponent == null) {
            playerComponent = getAppComponent().getVideoPlayerComponent();
        }
        return playerComponent;
    }

    @Override
    public PhotoComponent getPhotoComponent() {
        if (photoComponent == null) {
            photoComponent = getAppComponent().getPhotoComponent();
        }
        return photoComponent;
    }

    @Override
    public FeedbackComponent getFeedbackComponent() {
        if (feedbackComponent == null) {
            feedbackComponent = getAppComponent().getFeedbackComponent();
        }
        return feedbackComponent;
    }

    /**
     * Fills the CommentsViewComponent hook from getEmojiComponent on the field itself; like the
     * getters that follow, it needs appComponent already set.
     */
    @Override
    public CommentsViewComponent getCommentsViewComponent() {
        if (commentsViewComponent == null) {
            commentsViewComponent = appComponent.getEmojiComponent();
        }
        return commentsViewComponent;
    }

    @Override
    public DiscussionsComponent getDiscussionsComponent() {
        if (discussionsComponent == null) {
            discussionsComponent = appComponent.getDiscussionsComponent();
        }
        return discussionsComponent;
    }

    /**
     * Also reached through ProfileAction.factory, and it caches what getMusicComponent returns
     * from the field.
     */
    @Override
    public ProfileViewComponent getProfileViewComponent() {
        if (profileViewComponent == null) {
            profileViewComponent = appComponent.getMusicComponent();
        }
        return profileViewComponent;
    }

    @Override
    public ConfigComponent getConfigComponent() {
        if (configComponent == null) {
            // Caches the result of getSearchComponent as the ConfigComponent served to the
            // ConfigComponent.factory hook.
            configComponent = appComponent.getSearchComponent();
        }
        return configComponent;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        tracer.attach(this);
        // Also builds appComponent if attachBaseContext did not, which initAdsSdk and the direct
        // field reads need; the view components are initialised before the superclass onCreate.
        getAppComponent().getViewComponents().init();
        super.onCreate();
        // Runs before initOneLog and initJsBridge; memoryMonitor must be set here before the
        // platform can deliver memory callbacks.
        initAdsSdk();
        initOneLog();
        initJsBridge();
        // Passes the tracer a StartupProfiler under the name "ok-app", together with a one-minute
        // timing and the API executor to run it on.
        tracer.schedule("ok-app", 1, TimeUnit.MINUTES, new StartupProfiler(this), appComponent.getApiExecutor());
        // Closes the trace started in the static initializer once every startup step above has
        // run.
        tracer.finish();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards after the superclass; throws NullPointerException if called before initAdsSdk
        // has set memoryMonitor.
        memoryMonitor.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the platform trim level through unchanged, with the same dependency on initAdsSdk
        // as onLowMemory.
        memoryMonitor.onTrimMemory(level);
    }

    @Override
    public ProfileComponent getProfileComponent() {
        if (profileComponent == null) {
            profileComponent = appComponent.getProfileComponent();
        }
        return profileComponent;
    }

    @Override
    public PushServiceHandler provide() {
        if (pushServiceHandler == null) {
            pushServiceHandler = appComponent.getFirebaseComponent();
        }
        return pushServiceHandler;
    }

    @Override
    public MyProfileComponent getMyProfileComponent() {
        if (myProfileComponent == null) {
            myProfileComponent = appComponent.getMyProfileComponent();
        }
        return myProfileComponent;
    }

    @Override
    public CommentsComponent getCommentsComponent() {
        if (commentsComponent == null) {
            commentsComponent = appComponent.getCommentsComponent();
        }
        return commentsComponent;
    }

    @Override
    public LoginComponent getLoginComponent() {
        if (loginComponent == null) {
            loginComponent = appComponent.getExtLoginComponent();
        }
        return loginComponent;
    }

    @Override
    public ReactionsComponent getReactionsComponent() {
        if (reactionsComponent == null) {
            reactionsComponent = appComponent.getReactionsComponent();
        }
        return reactionsComponent;
    }

    @Override
    public EmojiComponent getEmojiComponent() {
        if (emojiComponent == null) {
            emojiComponent = appComponent.getLegacyEmojiComponent();
        }
        return emojiComponent;
    }

    @Override
    public VideoComponent getVideoComponent() {
        if (videoComponent == null) {
            videoComponent = appComponent.getVideoComponent();
        }
        return videoComponent;
    }

    @Override
    public SettingsComponent getSettingsComponent() {
        if (settingsComponent == null) {
            // Caches what getBookmarksFacade returns as the SettingsComponent served to the
            // settings hook.
            settingsComponent = appComponent.getBookmarksFacade();
        }
        return settingsComponent;
    }

    @Override
    public WebComponent getWebComponent() {
        if (webComponent == null) {
            webComponent = appComponent.getGesturesComponent();
        }
        return webComponent;
    }

    @Override
    public ru.ok.b.config.AppComponent create() {
        return getAppComponent().getCoreDependencies();
    }

    /**
     * Supplied by the subclass and read only in createComponent, where it backs the StreamHolder.
     */
    protected abstract StreamSettings getStreamRenderer();

    /**
     * Supplied by the subclass and passed to the MessagingModule in createComponent.
     */
    protected abstract PendingIntentBuilderFactory getDataSource();
}
