/*
 * Builds the application's object graph as a set of javax.inject providers and hands out objects
 * and sub-components from it. The Builder collects modules, throws if any of six required ones is
 * missing and fills in defaults for the rest, then the private constructor runs initialize(),
 * which wires every provider in dependency order without creating any application object, since
 * each provider builds its value only on first get(). Most bindings are wrapped in DoubleCheck, so
 * one instance is shared by every accessor, injector and sub-component, while the unwrapped ones
 * call their module again on each get(). Two dependency cycles, one through the session client and
 * one through AuthManager, are closed with DelegateFactory placeholders that are pointed at the
 * real providers once those exist. The inner component classes hold no objects of their own: each
 * builds MembersInjectors over the parent's provider fields and is created anew on every getter
 * call.
 */
package ru.ok.lite.di;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import bo.pic.android.media.MediaManager;
import bo.pic.android.media.MediaManager_MembersInjector;
import bo.pic.android.media.di.CacheFactoryProvider;

import io.reactivex.Scheduler;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import ru.ok.app.AuthPresenter;
import ru.ok.app.AuthPresenter_MembersInjector;
import ru.ok.app.config.ConfigProviderModule;
import ru.ok.app.config.DefaultConfigFactory;
import ru.ok.app.di.AppModule;
import ru.ok.app.di.AppModule_ProvideApplicationFactory;
import ru.ok.app.di.AppModule_ProvideContextFactory;
import ru.ok.app.di.AuthModule;
import ru.ok.app.di.AuthModule_ProvideAuthStoreFactory;
import ru.ok.app.di.ExecutorModule_ProvideAsyncExecutorFactory;
import ru.ok.app.di.ExecutorModule_ProvideIoExecutorFactory;
import ru.ok.app.di.ExecutorModule_ProvideMainExecutorFactory;
import ru.ok.app.di.ExecutorModule_ProvideRxSchedulerFactory;
import ru.ok.app.di.ExecutorModule_ProvideSchedulerFactory;
import ru.ok.app.di.ViewModule_ProvideBusinessLogicFactory;
import ru.ok.app.ref.AppRefSource;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.auth.logout.LogoutAction;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.comment.CommentsRepositoryFactory;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.fetch.TimedCache;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.loading.ResultMatcher;
import ru.ok.b.model.ItemRepository;
import ru.ok.b.search.SearchVisitor;
import ru.ok.b.time.Timestamped;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.b.user.UserRepository;
import ru.ok.common.config.ConfigComponent;
import ru.ok.composer.ComposedEntityStore;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.core.push.PushService;
import ru.ok.core.session.SessionStore;
import ru.ok.data.api.ApiConfigCallback;
import ru.ok.data.api.ApiConfigProvider;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.auth.factory.LoginApiFactory;
import ru.ok.data.auth.factory.LoginApiProvider;
import ru.ok.data.auth2.SessionConverter;
import ru.ok.data.feed2.DataSource;
import ru.ok.data.likes.di.LikeRepositoryFactory;
import ru.ok.data.likes.di.LikeRepositoryModuleProvider;
import ru.ok.data.localization.LocalizationModule;
import ru.ok.data.localization.LocalizationModule_ProvideLocalizationFactory;
import ru.ok.data.providers.CacheModule;
import ru.ok.data.providers.CacheProvideFactory;
import ru.ok.data.providers.ConfiguredModule;
import ru.ok.data.providers.ConfiguredProvideFactory;
import ru.ok.data.providers.DatabaseModule;
import ru.ok.data.providers.DatabaseProvideFactory;
import ru.ok.data.providers.ExtraModule;
import ru.ok.data.providers.ExtraProvideFactory;
import ru.ok.data.providers.SettingsProvideFactory;
import ru.ok.data.providers2.SourceFactory;
import ru.ok.data.push.PushRegistrationManager;
import ru.ok.data.push.firebase.FirebaseInstanceIdService;
import ru.ok.data.push.firebase.FirebaseInstanceIdService_MembersInjector;
import ru.ok.data.push.firebase.FirebaseMessagingService;
import ru.ok.data.push.firebase.FirebaseMessagingService_MembersInjector;
import ru.ok.data.push.firebase.di.FirebaseComponent;
import ru.ok.data.r.auth.AuthLoginService;
import ru.ok.data.r.di.ApiProvider;
import ru.ok.data.r.di.TransportProvider;
import ru.ok.data.r.di.UserDataFactory;
import ru.ok.data.r.di.UserDataFactoryProvider;
import ru.ok.data.relations.di.RelationsRepositoryFactory;
import ru.ok.data.relations.di.RelationsRepositoryModuleProvider;
import ru.ok.data.repository.feed.factory.FeedRepositoryFactory;
import ru.ok.data.repository.feed.factory.FeedRepositoryModule;
import ru.ok.data.settings.di.SettingsModule;
import ru.ok.data.settings.di.SettingsModule_ProvideSettingsRepositoryFactory;
import ru.ok.data.settings.factory.SettingsCacheFactory;
import ru.ok.data.settings.factory.SettingsCacheProvider;
import ru.ok.data.storage.factory.StorageModule;
import ru.ok.data.storage.factory.StorageModule_Factory;
import ru.ok.data.storage2.serializer.di.SerializerFactory;
import ru.ok.data.storage2.serializer.di.SerializerProvider;
import ru.ok.data.stream.StreamSource;
import ru.ok.data.video.di.VideoModule;
import ru.ok.data.video.di.VideoModule_ProvideAutoplaySettingFactory;
import ru.ok.data.video.di.VideoModule_ProvideVideoRepositoryFactory;
import ru.ok.di.module.ServiceProvider;
import ru.ok.discussion.ui.RenderedRepositoryProvider;
import ru.ok.domain.cache.Cache;
import ru.ok.domain.likes.LikeRepositoryContract;
import ru.ok.domain.profile.UserRepositoryContract;
import ru.ok.domain.push.PushMessageHandler;
import ru.ok.domain.push.PushRegistrar;
import ru.ok.domain.resources.ResourceProvider;
import ru.ok.domain.settings.AutoplaySetting;
import ru.ok.domain.settings.SettingDescriptor;
import ru.ok.domain.settings.SettingsProvider;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.b.videoserial.VideoRepository;
import ru.ok.feed.stream.FeedItemsSourceProvider;
import ru.ok.gif.mp4.di.GifMp4Injector;
import ru.ok.gif.mp4.widget.GifAsMp4ImageView;
import ru.ok.gif.mp4.widget.GifAsMp4ImageView_MembersInjector;
import ru.ok.imageloader.TaskExecutor;
import ru.ok.lite.di2.ProvideCacheFactory;
import ru.ok.lite.di2.ProvideFeedFactory;
import ru.ok.lite.di2.ProvideSourceFactory;
import ru.ok.lite.di2.ProvideStorageFactory;
import ru.ok.lite.di2.ProvideStreamFactory;
import ru.ok.lite.di2.ProvideStreamRendererFactory;
import ru.ok.lite.di2.StreamHolder;
import ru.ok.lite.main.MainMembersInjector;
import ru.ok.lite.main.MainPresenter;
import ru.ok.oauthweb.LoginActivityMembersInjector;
import ru.ok.oauthweb.LoginLauncher;
import ru.ok.oauthweb.LoginResultFragmentMembersInjector;
import ru.ok.oauthweb.OkOAuthLoginActivity;
import ru.ok.oauthweb.di.AuthComponent;
import ru.ok.oauthweb.di.OAuthModule;
import ru.ok.oauthweb.di.OAuthModule_ProvideCookieCleanerFactory;
import ru.ok.oauthweb.di.OAuthModule_ProvideLoginMethodFactory;
import ru.ok.oauthweb.di.OAuthModule_ProvideLoginTypeAdapterFactory;
import ru.ok.oauthweb.di.OAuthWebComponent;
import ru.ok.presentation.common.BookmarksComponent;
import ru.ok.presentation.di.PresentationComponent;
import ru.ok.presentation.di.SettingsComponent;
import ru.ok.presentation.common.UserComponent;
import ru.ok.presentation.discussions.CommentsViewModel;
import ru.ok.presentation.discussions.CommentsViewModel_MembersInjector;
import ru.ok.presentation.discussions.DiscussionContentViewModel;
import ru.ok.presentation.discussions.DiscussionContentViewModel_MembersInjector;
import ru.ok.presentation.discussions.DiscussionsViewModel;
import ru.ok.presentation.discussions.DiscussionsViewModel_MembersInjector;
import ru.ok.presentation.discussions.RenderedCommentsViewModel;
import ru.ok.presentation.discussions.RenderedCommentsViewModel_MembersInjector;
import ru.ok.presentation.discussions.di.DiscussionsComponent;
import ru.ok.presentation.ext.login.ExternalLoginPresenter;
import ru.ok.presentation.ext.login.ExternalLoginPresenterInjector;
import ru.ok.presentation.ext.login.di.ExtLoginComponent;
import ru.ok.presentation.ext.login.startup.StartupWithExternalLoginViewModel;
import ru.ok.presentation.ext.login.startup.StartupWithExternalLoginViewModel_MembersInjector;
import ru.ok.presentation.feedback.FeedbackViewModel;
import ru.ok.presentation.feedback.FeedbackViewModel_MembersInjector;
import ru.ok.presentation.feedback.RenderedFeedbackViewModel;
import ru.ok.presentation.feedback.RenderedFeedbackViewModel_MembersInjector;
import ru.ok.presentation.feedback.UnreadFeedbackViewModel;
import ru.ok.presentation.feedback.UnreadFeedbackViewModel_MembersInjector;
import ru.ok.presentation.feedback.di.FeedbackComponent;
import ru.ok.presentation.friends.FriendsListViewModel;
import ru.ok.presentation.friends.FriendsListViewModel_MembersInjector;
import ru.ok.presentation.friends.FriendshipRequestsViewModel;
import ru.ok.presentation.friends.FriendshipRequestsViewModel_MembersInjector;
import ru.ok.presentation.friends.di.FriendsComponent;
import ru.ok.presentation.logout.LogoutViewModel;
import ru.ok.presentation.logout.LogoutViewModel_MembersInjector;
import ru.ok.presentation.myprofile.di.MyProfileComponent;
import ru.ok.presentation.myprofile.settings.MyProfileSettingsViewModel;
import ru.ok.presentation.myprofile.settings.MyProfileSettingsViewModel_MembersInjector;
import ru.ok.presentation.photo.CurrentUserAlbumsViewModel;
import ru.ok.presentation.photo.CurrentUserAlbumsViewModel_MembersInjector;
import ru.ok.presentation.photo.PhotoLayerViewModel;
import ru.ok.presentation.photo.PhotoLayerViewModel_MembersInjector;
import ru.ok.presentation.photo.di.PhotoComponent;
import ru.ok.presentation.profile.FullProfileAppLinkViewModel;
import ru.ok.presentation.profile.FullProfileAppLinkViewModel_MembersInjector;
import ru.ok.presentation.profile.GroupProfileViewModel;
import ru.ok.presentation.profile.GroupProfileViewModel_MembersInjector;
import ru.ok.presentation.profile.UserProfileViewModel;
import ru.ok.presentation.profile.UserProfileViewModel_MembersInjector;
import ru.ok.presentation.profile.injection.ProfileComponent;
import ru.ok.presentation.reactions.UsersLikedViewModel;
import ru.ok.presentation.reactions.UsersLikedViewModel_MembersInjector;
import ru.ok.presentation.reactions.injection.ReactionsComponent;
import ru.ok.presentation.settings.SettingsViewModel;
import ru.ok.presentation.settings.SettingsViewModel_MembersInjector;
import ru.ok.presentation.settings.items.SettingItemFactory;
import ru.ok.presentation.settings.items.SettingViewProvider;
import ru.ok.presentation.startup.StartupViewModel;
import ru.ok.presentation.startup.StartupViewModel_MembersInjector;
import ru.ok.presentation.stream.StreamViewModel;
import ru.ok.presentation.stream.StreamViewModel_MembersInjector;
import ru.ok.presentation.stream.UnreadStreamViewModel;
import ru.ok.presentation.stream.UnreadStreamViewModel_MembersInjector;
import ru.ok.presentation.stream.di.StreamComponent;
import ru.ok.presentation.user.CurrentUserViewModel;
import ru.ok.presentation.user.CurrentUserViewModel_MembersInjector;
import ru.ok.presentation.video.VideoCatalogViewModel;
import ru.ok.presentation.video.VideoCatalogViewModel_MembersInjector;
import ru.ok.presentation.video.VideoViewModel;
import ru.ok.presentation.video.VideoViewModel_MembersInjector;
import ru.ok.presentation.video.di.VideoComponent;
import ru.ok.presentation.write.comments.WriteCommentViewModel;
import ru.ok.presentation.write.comments.WriteCommentViewModel_MembersInjector;
import ru.ok.presentation.write.comments.di.CommentsComponent;
import ru.ok.render.stream.StreamSettings;
import ru.ok.render.stream.model.FeedSource;
import ru.ok.resource.ResourceSource;
import ru.ok.domain.storage.ComposeSerializer;
import ru.ok.resource2.UriResolver;
import ru.ok.retry.RetryCallback;
import ru.ok.retry.RetryScheduler;
import ru.ok.tag.Tag;
import ru.ok.tracker.TrackerInitializer;
import ru.ok.tracker.di.TrackerInitTaskFactory;
import ru.ok.tracker.di.TrackerInitializerFactory;
import ru.ok.tracker.di.TrackerModule;
import ru.ok.env.Environment;
import ru.ok.domain.session.SessionManager;
import ru.ok.domain.config.AppConfig;
import ru.ok.view.activity.ActivityProvider;
import ru.ok.view.activity.ActivityProviderImpl;
import ru.ok.view.api.di.WebFragmentComponentInjector;
import ru.ok.view.comments.di.CommentsViewComponentImpl;
import ru.ok.view.e.factory.CommentsProvider;
import ru.ok.view.editor.di.EditorComponent;
import ru.ok.view.emoji.legacy.di.EmojiModule;
import ru.ok.view.emoji.legacy.di.EmojiModuleLoaderFactory;
import ru.ok.view.emoji.legacy.di.LegacyEmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.media.di.MediaComponent;
import ru.ok.view.module.ViewModule_ProvideViewServiceFactory;
import ru.ok.view.player.di.PlayerComponentImpl;
import ru.ok.view.profile.di.ProfileViewComponent;
import ru.ok.view.profile.di.ProfileViewComponentImpl;
import ru.ok.view.video.di.VideoSettingsFactory;
import ru.ok.view.video.di.VideoSettingsProvider;
import ru.ok.view.web.di.WebComponentImpl;
import ru.ok.view.x.presenter.ComponentHost;

public final class AppComponentImpl implements AppComponent {
    private Provider<Map<String, ResultMatcher>> loginMethods;
    private Provider<Scheduler> networkScheduler;
    /**
     * Starts out as the DelegateFactory placeholder from initialize() and is then overwritten with
     * the memoized session-client provider. Providers built in between, such as apiBatchExecutor,
     * keep the placeholder, which forwards to the real provider once it is set; a get() on the
     * placeholder before then throws IllegalStateException.
     */
    private Provider<ApiSessionClient> api;
    private Provider<File> filesDir;
    private Provider<Cache> fileStorage;
    private Provider<ru.ok.cache.records.RepositoryProvider> feedbackRepository;
    private Provider<SearchVisitor> notificationPresenter;
    private Provider<PushService> pushHandler;
    /**
     * Each get() builds a new set, but its single element comes from the memoized pushHandler, so
     * the push manager always sees the same handler object.
     */
    private Provider<Set<PushMessageHandler>> pushHandlers;
    private Provider<PushRegistrationManager> pushManager;
    private Provider<ApiConfigCallback> pushSessionListener;
    private Provider<ApiConfigCallback> liteSessionListener;
    private Provider<Set<ApiConfigCallback>> sessionListeners;
    /**
     * Goes through the same two steps as api: a DelegateFactory placeholder until the real
     * memoized AuthManager provider is built, then that provider. Injectors and accessors created
     * after initialize() read the field directly and so get the real provider, while providers
     * built before it keep the placeholder.
     */
    private Provider<AuthManager> authManager;
    private Provider<ExecutorService> executorService;
    private Provider<Scheduler> scheduler;
    private Provider<TaskExecutor> httpClient;
    private Provider<Timestamped> textFormatter;
    private Provider<File> cacheDir;
    private Provider<UserRepository> currentUserRepository;
    private Provider<TrackerInitializer> statsReporter;
    /**
     * The only injector held at this level rather than in a sub-component; it is built once in
     * initialize(), so every inject(MainPresenter) call reuses it and its six providers.
     */
    private MembersInjector<MainPresenter> mainActivityMembersInjector;
    private Provider<RetryCallback> statsNavigationHandler;
    private Provider<PushRegistrar> pushService;
    private Provider<RetryCallback> pushNavigationHandler;
    private Provider<RenderedRepositoryProvider> renderedDiscussionsRepository;
    private Provider<ru.ok.discussion.RepositoryProvider> discussionsRepository;
    private Provider<ResourceProvider> localeProvider;
    private Provider<UserRepositoryContract> profileRepository;
    private Provider<ScheduledExecutorService> scheduledExecutorService;
    private Provider<ExecutorService> mediaDecodeExecutor;
    private Provider<ExecutorService> mediaLoadExecutor;
    private Provider<File> mediaCacheDir;
    private Provider<MediaManager> mediaManager;
    private Provider<AppRefSource> externalLoginRepository;
    private Provider<LikeRepositoryContract> reactionsRepository;
    private Provider<EmojiLoader> emojiManager;
    private Provider<SettingViewProvider> autoplaySettingItemFactory;
    private Provider<Map<String, SettingViewProvider>> settingItemFactories;
    private Provider<SettingItemFactory> settingItemsProvider;
    private Provider<Set<RetryCallback>> navigationHandlers;
    private Provider<RetryScheduler> navigator;
    private Provider<LogoutAction> cookieCleaner;
    private Provider<FeedItemsSourceProvider> friendsRepository;
    private Provider<StreamSettings> streamRenderSettings;
    private Provider<StreamSource> streamApi;
    /**
     * Two separate memoized loopers: the image loader takes both, the stream repository takes
     * mainLooper, and the comment writer takes backgroundLooper.
     */
    private Provider<Looper> mainLooper;
    private Provider<Looper> backgroundLooper;
    private Provider<LikeInfoRepository> imageLoader;
    private Provider<ComposeSerializer> tempFileProvider;
    private Provider<ItemRepository> streamRepository;
    private Provider<UrlMatcher> timeProvider;
    private Provider<Executor> renderExecutor;
    private Provider<FeedSource> renderedStreamRepository;
    private Provider<AutoplaySetting> autoplaySetting;
    private Provider<Map<String, SettingDescriptor>> settingDefinitions;
    private Provider<SettingsProvider> settingsRepository;
    private Provider<VideoRepository> videoRepository;
    private Provider<ru.ok.domain.photo.PhotoFeedSource> photoRepository;
    private Provider<UriResolver> smilesRepository;
    private Provider<DataSource> discussionsApi;
    private Provider<ComposedEntityStore> discussionTarget;
    private Provider<Map<String, ComposedEntityStore>> commentTargets;
    private Provider<CommentsRepositoryFactory> commentWriter;
    private Provider<Application> application;
    private Provider<Executor> mainThreadExecutor;
    private Provider<String> applicationKey;
    private Provider<DisplayMetrics2> deviceInfo;
    private Provider<Descriptor> urlResolver;
    private Provider<ApiConfigProvider> apiConfig;
    private Provider<SessionConverter> externalLoginTypeAdapter;
    private Provider<SessionConverter> oauthLoginTypeAdapter;
    private Provider<Map<String, SessionConverter>> loginTypeAdapters;
    private Provider<ConnectivityProvider> networkState;
    private Provider<AuthLoginService> apiBatchExecutor;
    private Provider<Executor> networkExecutor;
    private Provider<Executor> diskExecutor;
    private Provider<ResultMatcher> externalLoginMethod;
    private Provider<ActivityProvider> themeManager;
    private Provider<ResourceSource> appInfo;
    private Provider<Tag> buildConfigProvider;
    private Provider<SettingsRepository> localSettings;
    private Provider<AuthUserLiveDataProvider> authInteractor;
    private Provider<Context> context;
    private Provider<Executor> prefsExecutor;
    private Provider<TimedCache> preferences;
    private Provider<String> redirectUri;
    private Provider<ResultMatcher> oauthLoginMethod;

    /**
     * Private; build() is its only caller and passes the builder after every module field has been
     * checked or given a default.
     */
    private AppComponentImpl(Builder builder) {
        // Checked only when assertions are enabled; build() always passes itself, so on that path
        // the argument is never null.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder on each call; builders share no state, so two builders yield two
     * independent components, each with its own singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every field from the builder's modules so that each provider is assigned before any
     * later line passes it on. create() takes the field's current value, so passing a field that
     * is still unassigned would hand the factory null. The session client and AuthManager are
     * needed before they can be built, so each is first assigned a DelegateFactory and filled in
     * later. Nothing here calls get(), so the order decides only the wiring, not when objects are
     * created.
     */
    private void initialize(Builder builder) {
        // Memoized Application; most bindings that need Android state take this provider, while
        // context below comes from a separate, unmemoized appModule binding.
        application = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        // Memoized, so one executor instance is shared by AuthManager, the notification presenter,
        // the push start-up callback, the navigator, the emoji loader, the external login
        // repository and several view models.
        mainThreadExecutor = DoubleCheck.provider(ExecutorModule_ProvideMainExecutorFactory.create(builder.executorModule));
        // Not memoized, so every get() calls into apiKeysModule again; apiConfig, authInteractor,
        // the session client and each getGesturesComponent() result read it that way.
        applicationKey = SecretKeyFactory.create(builder.apiKeysModule);
        // Memoized DisplayMetrics2 built from liteModule and the application; getLocalStorage()
        // and FeedbackComponentImpl.getFeedbackApi() both return this instance.
        deviceInfo = DoubleCheck.provider(ProvideCacheFactory.create(builder.liteModule, application));
        // Memoized Descriptor from urlsModule, the ConfiguredModule that build() requires.
        // getMediaRepository() returns it, and the API config, auth transport, session client,
        // media manager, web component and OAuth login activity all take it.
        urlResolver = DoubleCheck.provider(ConfiguredProvideFactory.create(builder.urlsModule, application));
        // Memoized, and built from the three providers above. AuthManager and apiBatchExecutor
        // both take it directly, so they see one config object.
        apiConfig = DoubleCheck.provider(ApiProvider.create(builder.apiModule, applicationKey, deviceInfo, urlResolver));
        externalLoginTypeAdapter = ru.ok.data.providers2.SettingsFactory.create(builder.externalLoginModule);
        oauthLoginTypeAdapter = OAuthModule_ProvideLoginTypeAdapterFactory.create(builder.oauthModule);
        // Session converters keyed by session type; 2 is the expected entry count. The keys equal
        // those of loginMethods below but are declared separately, so renaming one does not
        // rename the other. Each get() on this map calls get() on every entry. Both converter
        // bindings are unmemoized, so every resolution of the map creates new converters.
        loginTypeAdapters = MapFactory.<String, SessionConverter>builder(2).put("ok.ext.app", externalLoginTypeAdapter).put("ok.oauth", oauthLoginTypeAdapter).build();
        // Memoized ConnectivityProvider; getConnectivityProvider(), getUserRepository() and
        // CoreDependenciesImpl.getConnectivityProvider() all return this one instance.
        networkState = DoubleCheck.provider(DatabaseProvideFactory.create(builder.networkModule, application));
        // apiBatchExecutor needs the session client, and the external login handler needs
        // apiBatchExecutor. The client itself takes loginMethods, which is built from that
        // handler. This placeholder lets the chain be wired first, and the real client is supplied
        // at the setDelegatedProvider call below.
        api = new DelegateFactory<>();
        // Captures the placeholder, so its get() on the client goes through the delegate to the
        // single memoized client; that get() must not happen before the delegate is set.
        apiBatchExecutor = DoubleCheck.provider(LoginApiProvider.create(builder.apiBatchModule, api, apiConfig));
        // Separate memoized executors: networkExecutor serves the network-bound repositories and
        // the Rx network scheduler, and diskExecutor goes to the external login handler, the
        // session client and the notification presenter.
        networkExecutor = DoubleCheck.provider(ExecutorModule_ProvideIoExecutorFactory.create(builder.executorModule));
        diskExecutor = DoubleCheck.provider(ExecutorModule_ProvideAsyncExecutorFactory.create(builder.executorModule));
        // AuthManager is needed by both login handlers, the session client, the feedback
        // repository and the push manager, and all of these are wired before it. Its own provider
        // needs sessionListeners, which reach the push manager. This placeholder closes that cycle
        // until the setDelegatedProvider call that follows AuthManager's real provider.
        authManager = new DelegateFactory<>();
        // Memoized external login handler; it takes the AuthManager placeholder and the login-API
        // executor, and is one of the two values of loginMethods.
        externalLoginMethod = DoubleCheck.provider(SourceFactory.create(builder.externalLoginModule, authManager, apiBatchExecutor, networkExecutor, diskExecutor));
        // Memoized ActivityProvider; getViewComponents() casts it to ActivityProviderImpl, and
        // viewComponent() and the navigator take it uncast.
        themeManager = DoubleCheck.provider(ViewModule_ProvideViewServiceFactory.create(builder.themeModule, application));
        appInfo = DoubleCheck.provider(SettingsProvideFactory.create(builder.appInfoModule));
        // buildConfigModule is one of the six required modules. localSettings on the next line
        // takes this memoized Tag provider, so this line must come first.
        buildConfigProvider = DoubleCheck.provider(SessionFactory.create(builder.buildConfigModule));
        localSettings = DoubleCheck.provider(SettingsCacheProvider.create(builder.localSettingsModule, application, buildConfigProvider));
        // Memoized auth transport built from the network executor, the key, device info, the URL
        // resolver and local settings. It is handed to the OAuth login handler and to both
        // presenter injectors.
        authInteractor = DoubleCheck.provider(TransportProvider.create(builder.apiModule, networkExecutor, applicationKey, deviceInfo, urlResolver, localSettings));
        // Unmemoized: each get() asks appModule for the Context again. Only preferences takes it
        // here.
        context = AppModule_ProvideContextFactory.create(builder.appModule);
        // A third memoized executor, separate from the network and disk ones; preferences and the
        // feedback, friends and stream repositories use it.
        prefsExecutor = DoubleCheck.provider(BackgroundExecutorFactory.create(builder.executorModule));
        // Memoized TimedCache returned by getAuthStore(); the OAuth handler, the current-user
        // repository, both presenters and both startup view models also take it.
        preferences = DoubleCheck.provider(LocalizationModule_ProvideLocalizationFactory.create(builder.preferencesModule, context, prefsExecutor));
        // Unmemoized like applicationKey, so each get() calls apiKeysModule; the OAuth handler and
        // the AuthPresenter and MainPresenter injectors read it this way.
        redirectUri = ClientIdFactory.create(builder.apiKeysModule);
        // Memoized OAuth login handler; like the external one it receives the AuthManager
        // placeholder, because AuthManager is not built yet.
        oauthLoginMethod = DoubleCheck.provider(OAuthModule_ProvideLoginMethodFactory.create(builder.oauthModule, authManager, themeManager, appInfo, authInteractor, preferences, redirectUri));
        // Keyed exactly like loginTypeAdapters. Both values are memoized, so every resolution of
        // this map returns the same two login handlers. The session client receives this map's
        // provider. Resolving it therefore also creates both login handlers, and with them the
        // AuthManager they depend on.
        loginMethods = MapFactory.<String, ResultMatcher>builder(2).put("ok.ext.app", externalLoginMethod).put("ok.oauth", oauthLoginMethod).build();
        // Memoized RxJava Scheduler over networkExecutor. The session client, the push manager and
        // the settings repository share it, and it is a different object from the scheduler field
        // returned by getRxScheduler().
        networkScheduler = DoubleCheck.provider(ExecutorModule_ProvideSchedulerFactory.create(builder.executorModule, networkExecutor));
        // Keeps the placeholder before the next line overwrites the field. If the two lines were
        // swapped, the cast would be applied to a DoubleCheck and throw ClassCastException. The
        // raw cast is unchecked.
        DelegateFactory<ApiSessionClient> apiDelegate = (DelegateFactory) api;
        // The real client, memoized. It still receives the AuthManager placeholder, which later
        // forwards to the real AuthManager, and every later line and accessor that reads api gets
        // this provider.
        api = DoubleCheck.provider(ru.ok.data.r.di.RepositoryProvider.create(builder.apiModule, authManager, networkState, loginMethods, applicationKey, diskExecutor, networkScheduler, deviceInfo, urlResolver));
        // Points the placeholder at the memoized provider, so apiBatchExecutor and everything
        // wired later share one client. For example, a get() on apiBatchExecutor's copy calls the
        // placeholder, which calls this DoubleCheck and gets the same instance the stream source
        // receives. A second call on the same placeholder throws IllegalStateException.
        apiDelegate.setDelegatedProvider(api);
        // Memoized. fileStorage is not, but every store it creates receives this one filesDir
        // provider.
        filesDir = DoubleCheck.provider(UserDataDirFactory.create(builder.filesModule, application));
        fileStorage = CacheProvideFactory.create(builder.fileStorageModule, application, filesDir);
        // Its main executor posts pages to LiveData, so it is the UI thread (mainThreadExecutor is a pool).
        feedbackRepository = DoubleCheck.provider(RepositoryFactory.create(builder.feedbackModule, application, api, networkExecutor, prefsExecutor, this::getMainExecutor, (Provider) fileStorage, authManager));
        // Memoized notification presenter built over diskExecutor and mainThreadExecutor; the push
        // handler is its only consumer.
        notificationPresenter = DoubleCheck.provider(MessagingFactory.create(builder.notificationsModule, application, diskExecutor, mainThreadExecutor));
        // Memoized push handler built from the feedback repository and the notification presenter.
        // The feedback view models get that same memoized repository, so push handling and the
        // feedback screens work on one instance.
        pushHandler = DoubleCheck.provider(ServiceProvider.create(builder.pushHandlersModule, feedbackRepository, notificationPresenter));
        // One individual provider and no collection providers, matching the counts passed to
        // builder(1, 0); the raw cast lets a PushService provider fill a PushMessageHandler set.
        pushHandlers = SetFactory.<PushMessageHandler>builder(1, 0).addProvider((Provider) pushHandler).build();
        // Memoized push manager. It takes the AuthManager placeholder, the real client, the
        // network scheduler and the handler set, and both pushSessionListener and pushService wrap
        // it.
        pushManager = DoubleCheck.provider(PushManagerFactory.create(builder.pushModule, application, authManager, api, networkScheduler, pushHandlers));
        // Memoized session callback over the push manager. Through sessionListeners it links
        // AuthManager back to the push manager, which is why AuthManager needs a placeholder.
        pushSessionListener = DoubleCheck.provider(PushSettingsFactory.create(builder.pushModule, pushManager));
        // Memoized second session callback, built from liteModule and the application only, so it
        // plays no part in the cycle.
        liteSessionListener = DoubleCheck.provider(ProvideStorageFactory.create(builder.liteModule, application));
        // The set of session callbacks that AuthManager receives. It must exist before
        // AuthManager's real provider, which takes it. Both members are memoized, so AuthManager
        // always sees the same two callbacks.
        sessionListeners = SetFactory.<ApiConfigCallback>builder(2, 0).addProvider(pushSessionListener).addProvider(liteSessionListener).build();
        // Follows the same order as for the session client: the placeholder is captured before the
        // field is reassigned, and the raw cast is unchecked.
        DelegateFactory<AuthManager> authManagerDelegate = (DelegateFactory) authManager;
        // Memoized real AuthManager built from the application, the main executor, apiConfig,
        // loginTypeAdapters and sessionListeners. After the next line, every holder of the
        // placeholder reaches this instance.
        authManager = DoubleCheck.provider(AuthModule_ProvideAuthStoreFactory.create(builder.authModule, application, mainThreadExecutor, apiConfig, loginTypeAdapters, sessionListeners));
        // After this, the AuthManager placeholders inside the login handlers, the session client,
        // the feedback repository and the push manager all resolve to the one memoized
        // AuthManager.
        authManagerDelegate.setDelegatedProvider(authManager);
        // Not memoized, so executorService(), the profile views and the feed each get their
        // ExecutorService from a separate call to the module.
        executorService = IoExecutorServiceFactory.create(builder.executorModule);
        // Memoized RxJava Scheduler returned by getRxScheduler() and
        // CoreDependenciesImpl.getScheduler(); it is separate from networkScheduler and is also
        // injected into the my-profile and logout view models.
        scheduler = DoubleCheck.provider(ExecutorModule_ProvideRxSchedulerFactory.create(builder.executorModule));
        // Memoized TaskExecutor returned by getNetworkClient(); the media manager also takes this
        // instance.
        httpClient = DoubleCheck.provider(ConfigProviderModule.provide(builder.httpModule));
        // Memoized Timestamped returned by getTimeProvider(); the comment writer also takes it.
        textFormatter = DoubleCheck.provider(ExtraProvideFactory.create(builder.textModule));
        // Unmemoized, unlike filesDir and mediaCacheDir: the current-user repository, the image
        // loader and the comment writer each get their File from their own call into filesModule.
        cacheDir = DataCacheDirFactory.create(builder.filesModule, application);
        // Created after both cycles are closed, so this captures the real AuthManager and session
        // client providers.
        currentUserRepository = DoubleCheck.provider(UserDataFactoryProvider.create(builder.currentUserModule, authManager, preferences, api, networkExecutor, cacheDir));
        // Memoized tracker initializer built on the current-user repository; MainPresenter's
        // injector and the tracker start-up callback take it.
        statsReporter = DoubleCheck.provider(TrackerInitializerFactory.create(builder.statsModule, application, currentUserRepository));
        // Takes the five providers given to AuthPresenter's injector plus statsReporter. It is
        // built once here and reused for every MainPresenter injected.
        mainActivityMembersInjector = MainMembersInjector.create(appInfo, authManager, authInteractor, preferences, redirectUri, statsReporter);
        // Memoized tracker start-up callback, one of the two members of navigationHandlers.
        statsNavigationHandler = DoubleCheck.provider(TrackerInitTaskFactory.create(builder.statsModule, statsReporter));
        // Memoized PushRegistrar over the push manager; both Firebase services are injected with
        // it, and pushNavigationHandler takes it.
        pushService = DoubleCheck.provider(PushRegistrarFactory.create(builder.pushModule, pushManager));
        // Memoized push start-up callback, the second member of navigationHandlers.
        pushNavigationHandler = DoubleCheck.provider(FirebasePushServiceFactory.create(builder.pushModule, application, pushService, mainThreadExecutor));
        // The tracker and push start-up tasks passed to navigator. The first argument counts the
        // two providers added below.
        navigationHandlers = SetFactory.<RetryCallback>builder(2, 0).addProvider(statsNavigationHandler).addProvider(pushNavigationHandler).build();
        // Memoized RetryScheduler returned by businessComponent() and given to the video player
        // component; it takes the ActivityProvider, the main executor and both start-up callbacks.
        navigator = DoubleCheck.provider(ViewModule_ProvideBusinessLogicFactory.create(builder.navigationModule, themeManager, mainThreadExecutor, navigationHandlers));
        // Memoized LogoutAction built from the OAuth module and the application; LogoutViewModel
        // is its only receiver.
        cookieCleaner = DoubleCheck.provider(OAuthModule_ProvideCookieCleanerFactory.create(builder.oauthModule, application));
        // Memoized friends repository. Besides the friends view models, the rendered stream and
        // rendered discussions repositories take it, so all of them see one instance.
        friendsRepository = DoubleCheck.provider(StorageModule_Factory.create(builder.friendsModule, application, api, networkExecutor, prefsExecutor, filesDir));
        // Not memoized. StreamHolder has no default and must be supplied to the Builder.
        streamRenderSettings = ProvideStreamFactory.create(builder.renderSettingsModule);
        // Memoized stream source built over the real session client; the stream repository is its
        // only consumer.
        streamApi = DoubleCheck.provider(ProvideSourceFactory.create(builder.liteModule, api));
        mainLooper = DoubleCheck.provider(ApiLooperFactory.create(builder.executorModule));
        backgroundLooper = DoubleCheck.provider(CacheLooperFactory.create(builder.executorModule));
        // Memoized LikeInfoRepository returned by CoreDependenciesImpl.getRouter(). The stream
        // repository, reactions repository, video player, profile views and comments view
        // component all take this instance.
        imageLoader = DoubleCheck.provider(LikesManagerFactory.create(builder.imagesModule, application, networkState, cacheDir, mainLooper, backgroundLooper, api));
        // Built with of(...) rather than wrapped in DoubleCheck here; the stream repository is its
        // only consumer.
        tempFileProvider = SerializerProvider.of(builder.tempFilesModule);
        // Memoized stream repository. UnreadStreamViewModel and the video player take it directly,
        // and the rendered stream repository wraps it. It is built after the cycle is closed, so
        // it receives the real AuthManager provider.
        streamRepository = DoubleCheck.provider(ProvideFeedFactory.create(builder.liteModule, application, streamApi, networkExecutor, prefsExecutor, mainLooper, (Provider) fileStorage, authManager, imageLoader, networkState, tempFileProvider));
        // Memoized UrlMatcher; the rendered stream repository is its only consumer.
        timeProvider = DoubleCheck.provider(ConfigFactory.create(builder.timeModule));
        // Unmemoized: the rendered stream and rendered discussions repositories each get their
        // Executor from a separate call to the executor module.
        renderExecutor = CacheExecutorFactory.create(builder.executorModule);
        // Memoized rendered stream; StreamViewModel receives it through a raw Provider cast.
        renderedStreamRepository = DoubleCheck.provider(ProvideStreamRendererFactory.create(builder.liteModule, application, streamRenderSettings, streamRepository, friendsRepository, authManager, deviceInfo, timeProvider, renderExecutor));
        // Memoized; it is the only value in settingDefinitions, under "video_autoplay".
        autoplaySetting = DoubleCheck.provider(VideoModule_ProvideAutoplaySettingFactory.create(builder.videoModule));
        // Setting descriptors keyed by setting id. The same "video_autoplay" key is used in
        // settingItemFactories below; the two maps are declared separately.
        settingDefinitions = MapFactory.<String, SettingDescriptor>builder(1).put("video_autoplay", (Provider) autoplaySetting).build();
        // Memoized settings repository built over the definitions map and the network scheduler.
        // SettingsComponentImpl injects it, and getSessionStore() casts it to SessionStore.
        settingsRepository = DoubleCheck.provider(SettingsModule_ProvideSettingsRepositoryFactory.create(builder.settingsModule, application, settingDefinitions, networkScheduler));
        // Memoized video repository that reads local settings and the settings repository (raw
        // cast); both video view models and the player get it.
        videoRepository = DoubleCheck.provider(VideoModule_ProvideVideoRepositoryFactory.create(builder.videoModule, api, localSettings, (Provider) settingsRepository, networkState, networkExecutor));
        // Memoized photo repository shared by both photo view models.
        photoRepository = DoubleCheck.provider(FeedRepositoryFactory.create(builder.photoModule, api, networkExecutor));
        // Memoized UriResolver returned by ConfigComponentImpl and CoreDependenciesImpl; the emoji
        // loader also takes it.
        smilesRepository = DoubleCheck.provider(StoreFactory.create(builder.smilesModule));
        // The discussions chain runs from here to discussionsRepository, and each line takes the
        // field assigned just before it, so each must stay after the one it reads.
        discussionsApi = DoubleCheck.provider(DataSourceFactory.create(builder.discussionsModule, api));
        // Memoized ComposedEntityStore built over discussionsApi; it becomes the only entry of
        // commentTargets.
        discussionTarget = DoubleCheck.provider(DataAdapterFactory.create(builder.commentTargetsModule, discussionsApi));
        // One entry, keyed "discussion"; each get() builds a new map, but its value is always the
        // memoized discussionTarget.
        commentTargets = MapFactory.<String, ComposedEntityStore>builder(1).put("discussion", discussionTarget).build();
        // Memoized comment writer; WriteCommentViewModel gets it directly, and the rendered
        // discussions repository wraps it.
        commentWriter = DoubleCheck.provider(StreamSourceFactory.create(builder.discussionsModule, application, discussionsApi, cacheDir, commentTargets, networkExecutor, backgroundLooper, textFormatter, currentUserRepository, networkState));
        // Memoized; RenderedCommentsViewModel and DiscussionContentViewModel get it directly.
        renderedDiscussionsRepository = DoubleCheck.provider(StreamPresenterFactory.create(builder.discussionsModule, application, commentWriter, deviceInfo, friendsRepository, renderExecutor));
        // Memoized wrapper over the rendered repository; CommentsViewModel and
        // DiscussionsViewModel get it, so all four discussion view models reach one rendered
        // repository.
        discussionsRepository = DoubleCheck.provider(StreamControllerFactory.create(builder.discussionsModule, renderedDiscussionsRepository));
        // Memoized ResourceProvider; the profile repository is its only consumer and takes it
        // through a raw cast.
        localeProvider = DoubleCheck.provider(ResourceProviderFactory.create(builder.localeModule, application));
        // Memoized profile repository shared by the user and group profile view models.
        profileRepository = DoubleCheck.provider(RelationsRepositoryModuleProvider.create(builder.profileModule, api, networkExecutor, (Provider) localeProvider));
        // Memoized ScheduledExecutorService; GifComponentImpl uses it for inject(MediaManager).
        scheduledExecutorService = DoubleCheck.provider(ScheduledExecutorFactory.create(builder.executorModule));
        // Two separate memoized executor services; the media manager is the only consumer of each.
        mediaDecodeExecutor = DoubleCheck.provider(ImageExecutorServiceFactory.create(builder.executorModule));
        mediaLoadExecutor = DoubleCheck.provider(CallbackExecutorServiceFactory.create(builder.executorModule));
        // Memoized cache directory used only by the media manager.
        mediaCacheDir = DoubleCheck.provider(GifCacheDirFactory.create(builder.filesModule, application));
        // Memoized MediaManager built from the two executor services, httpClient, its cache
        // directory, device info and the URL resolver; GifAsMp4ImageView instances receive it.
        mediaManager = DoubleCheck.provider(CacheFactoryProvider.create(builder.mediaModule, application, mediaDecodeExecutor, mediaLoadExecutor, httpClient, mediaCacheDir, deviceInfo, urlResolver));
        // Memoized AppRefSource built over the main executor and the login-API executor; both
        // external login injectors receive it.
        externalLoginRepository = DoubleCheck.provider(ru.ok.data.providers2.CacheFactory.create(builder.externalLoginModule, application, mainThreadExecutor, apiBatchExecutor));
        // Memoized reactions repository; UsersLikedViewModel receives it through a raw cast.
        reactionsRepository = DoubleCheck.provider(LikeRepositoryModuleProvider.create(builder.reactionsModule, api, networkExecutor, imageLoader, currentUserRepository));
        // Memoized EmojiLoader built from the UriResolver, the application and the main executor.
        emojiManager = DoubleCheck.provider(EmojiModuleLoaderFactory.create(builder.emojiModule, smilesRepository, application, mainThreadExecutor));
        // Memoized; it is the only value in settingItemFactories.
        autoplaySettingItemFactory = DoubleCheck.provider(VideoSettingsFactory.create(builder.videoSettingsModule));
        // Each get() returns a new one-entry map whose value is always the memoized autoplay item
        // factory.
        settingItemFactories = MapFactory.<String, SettingViewProvider>builder(1).put("video_autoplay", autoplaySettingItemFactory).build();
        // Memoized SettingItemFactory returned by SettingsComponentImpl.getSettingsView().
        settingItemsProvider = DoubleCheck.provider(ru.ok.view.settings.di.SettingsProvider.create(builder.settingsViewModule, settingItemFactories));
    }

    /**
     * Casts the memoized ActivityProvider, so the cast throws ClassCastException unless the theme
     * module's provider yields an ActivityProviderImpl; viewComponent() returns the same object
     * uncast.
     */
    @Override
    public ActivityProviderImpl getViewComponents() {
        return (ActivityProviderImpl) themeManager.get();
    }

    /**
     * Returns the same memoized TaskExecutor that the media manager receives.
     */
    @Override
    public TaskExecutor getNetworkClient() {
        return httpClient.get();
    }

    /**
     * Returns the memoized Timestamped from textModule, the one the comment writer holds.
     */
    @Override
    public Timestamped getTimeProvider() {
        return textFormatter.get();
    }

    /**
     * Returns the memoized DisplayMetrics2 from deviceInfo; getFeedbackApi() returns the same
     * instance.
     */
    @Override
    public DisplayMetrics2 getLocalStorage() {
        return deviceInfo.get();
    }

    /**
     * Returns the memoized Descriptor from urlResolver.
     */
    @Override
    public Descriptor getMediaRepository() {
        return urlResolver.get();
    }

    /**
     * Returns the memoized TimedCache from preferences.
     */
    @Override
    public TimedCache getAuthStore() {
        return preferences.get();
    }

    /**
     * Both this method and getUserRepository() return the memoized ConnectivityProvider, so they
     * always yield one object.
     */
    @Override
    public ConnectivityProvider getConnectivityProvider() {
        return networkState.get();
    }

    @Override
    public ConnectivityProvider getUserRepository() {
        return networkState.get();
    }

    /**
     * Returns a new component on every call. Its objects still come from this component's
     * providers, so memoized bindings are shared across callers.
     */
    @Override
    public ru.ok.app.di.AppComponent getBaseComponent() {
        return new ActivityComponentImpl();
    }

    /**
     * Uses the single injector built in initialize(). Each call sets the presenter's members from
     * the providers, and redirectUri goes back to its module each time because it is not memoized.
     */
    @Override
    public void inject(MainPresenter presenter) {
        mainActivityMembersInjector.injectMembers(presenter);
    }

    /**
     * Each call builds a new FriendsComponentImpl and its two injectors, and both injectors read
     * the memoized friendsRepository.
     */
    @Override
    public FriendsComponent getFriendsComponent() {
        return new FriendsComponentImpl();
    }

    /**
     * Each call builds a new StreamComponentImpl; its injectors read the memoized stream
     * repositories, so repeated calls still share those objects.
     */
    @Override
    public StreamComponent getStreamComponent() {
        return new StreamComponentImpl();
    }

    /**
     * The feed fragment takes the unmemoized executorService; the other providers are memoized.
     */
    @Override
    public ComponentHost getVideoPlayerComponent() {
        // The built player component is cast to ComponentHost, so a ClassCastException follows if
        // its type does not implement that interface.
        return (ComponentHost) PlayerComponentImpl.builder().executorService(executorService).displayMetrics(deviceInfo).likeInfoRepository(imageLoader)
                .retryScheduler(navigator).itemRepository(streamRepository).videoRepository(videoRepository).connectivity(networkState).build();
    }

    @Override
    public PhotoComponent getPhotoComponent() {
        return new PhotoComponentImpl();
    }

    @Override
    public FeedbackComponent getFeedbackComponent() {
        return new FeedbackComponentImpl();
    }

    @Override
    public ru.ok.b.config.AppComponent getCoreDependencies() {
        return new CoreDependenciesImpl();
    }

    /**
     * Built from three memoized providers: device info, connectivity and the image loader.
     */
    @Override
    public CommentsProvider getEmojiComponent() {
        return CommentsViewComponentImpl.create(deviceInfo, networkState, imageLoader);
    }

    @Override
    public DiscussionsComponent getDiscussionsComponent() {
        return new DiscussionsComponentImpl();
    }

    @Override
    public ProfileComponent getProfileComponent() {
        return new ProfileComponentImpl();
    }

    @Override
    public ProfileViewComponent getMusicComponent() {
        return ProfileViewComponentImpl.create(deviceInfo, imageLoader, executorService);
    }

    @Override
    public MyProfileComponent getMyProfileComponent() {
        return new MyProfileComponentImpl();
    }

    @Override
    public GifMp4Injector getGifComponent() {
        return new GifComponentImpl();
    }

    @Override
    public FirebaseComponent getFirebaseComponent() {
        return new FirebaseComponentImpl();
    }

    @Override
    public CommentsComponent getCommentsComponent() {
        return new WriteCommentComponentImpl();
    }

    @Override
    public ExtLoginComponent getExtLoginComponent() {
        return new ExternalLoginComponentImpl();
    }

    @Override
    public ReactionsComponent getReactionsComponent() {
        return new ReactionsComponentImpl();
    }

    /**
     * Every emoji view, adapter and store of the component sees the memoized emojiManager.
     */
    @Override
    public LegacyEmojiComponent getLegacyEmojiComponent() {
        return LegacyEmojiComponent.create(emojiManager);
    }

    @Override
    public VideoComponent getVideoComponent() {
        return new VideoComponentImpl();
    }

    @Override
    public SettingsComponent getBookmarksFacade() {
        return new SettingsComponentImpl();
    }

    @Override
    public WebFragmentComponentInjector getGesturesComponent() {
        // Passes the unmemoized applicationKey provider, so the web component gets the key through
        // its own module calls; the other three providers are memoized.
        return WebComponentImpl.create(urlResolver, authManager, currentUserRepository, applicationKey);
    }

    @Override
    public ConfigComponent getSearchComponent() {
        return new ConfigComponentImpl();
    }

    /**
     * Returns a new anonymous BookmarksComponent with no member overridden, so two calls never
     * return the same object.
     */
    @Override
    public BookmarksComponent getBookmarksComponent() {
        return new BookmarksComponent() {
        };
    }

    @Override
    public EditorComponent getEditorComponent() {
        return new EditorComponent() {
        };
    }

    @Override
    public MediaComponent getMediaComponent() {
        return new MediaComponent() {
        };
    }

    /**
     * Environment, AppConfig and SessionManager follow the same pattern: a new anonymous instance
     * per call that overrides no member and so reads none of this component's providers.
     */
    @Override
    public Environment getEnvironment() {
        return new Environment() {
        };
    }

    @Override
    public AppConfig getAppConfig() {
        return new AppConfig() {
        };
    }

    @Override
    public SessionManager getSessionManager() {
        return new SessionManager() {
        };
    }

    @Override
    public CoreComponent getCoreContext() {
        // Returns this component itself rather than a new sub-component, so callers reach the same
        // providers and accessors.
        return this;
    }

    @Override
    public AuthManager getDataStore() {
        // After initialize() the field holds the real memoized provider, not the placeholder, so
        // every call returns the one AuthManager.
        return authManager.get();
    }

    @Override
    public ExecutorService getApiExecutor() {
        return executorService.get();
    }

    /**
     * feedbackRepository receives this::getMainExecutor as its main-executor provider; that
     * provider is not memoized and calls this method on each get().
     */
    @Override
    public Executor getMainExecutor() {
        // The main (UI) thread: MainActivityHi's external login hands its result to LiveData there.
        return bo.pic.android.media.util.MainThread::runOnMainThread;
    }

    /**
     * Returns the memoized scheduler field, not networkScheduler.
     */
    @Override
    public Scheduler getRxScheduler() {
        return scheduler.get();
    }

    /**
     * The image pipeline resolves image URIs with the memoized smilesRepository.
     */
    private final class ConfigComponentImpl extends ConfigComponent {
        @Override
        public UriResolver getSettings() {
            return AppComponentImpl.this.smilesRepository.get();
        }
    }

    /**
     * The view model and getSessionStore() share one memoized repository.
     */
    private final class SettingsComponentImpl extends SettingsComponent {
        private MembersInjector<SettingsViewModel> settingsViewModelMembersInjector;

        private SettingsComponentImpl() {
            initialize();
        }

        private void initialize() {
            // Raw cast from the SettingsProvider provider to the type the view-model injector
            // takes; the injected value is the memoized settings repository.
            settingsViewModelMembersInjector = SettingsViewModel_MembersInjector.create((Provider) AppComponentImpl.this.settingsRepository);
        }

        @Override
        public SettingItemFactory getSettingsView() {
            // Returns the memoized SettingItemFactory, whose factory map holds only the
            // "video_autoplay" entry.
            return AppComponentImpl.this.settingItemsProvider.get();
        }

        @Override
        public void injectSettings(SettingsViewModel model) {
            settingsViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public SessionStore getSessionStore() {
            // Casts the memoized settings repository to SessionStore; the cast throws
            // ClassCastException if that object does not implement it.
            return (SessionStore) AppComponentImpl.this.settingsRepository.get();
        }
    }

    /**
     * A new instance per getVideoComponent() call. Both injectors read the memoized video
     * repository, so the catalog and single-video view models share one repository.
     */
    private final class VideoComponentImpl extends VideoComponent {
        private MembersInjector<VideoCatalogViewModel> videoCatalogViewModelMembersInjector;
        private MembersInjector<VideoViewModel> videoViewModelMembersInjector;

        private VideoComponentImpl() {
            initialize();
        }

        private void initialize() {
            videoCatalogViewModelMembersInjector = VideoCatalogViewModel_MembersInjector.create(AppComponentImpl.this.videoRepository);
            videoViewModelMembersInjector = VideoViewModel_MembersInjector.create(AppComponentImpl.this.videoRepository);
        }

        @Override
        public void inject(VideoCatalogViewModel model) {
            videoCatalogViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(VideoViewModel model) {
            videoViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * A new instance per call, with one injector over the memoized reactions repository.
     */
    private final class ReactionsComponentImpl extends ReactionsComponent {
        private MembersInjector<UsersLikedViewModel> usersLikedViewModelMembersInjector;

        private ReactionsComponentImpl() {
            initialize();
        }

        private void initialize() {
            usersLikedViewModelMembersInjector = UsersLikedViewModel_MembersInjector.create((Provider) AppComponentImpl.this.reactionsRepository);
        }

        @Override
        public void inject(UsersLikedViewModel model) {
            usersLikedViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * Both injectors share the memoized external login repository. The presenter also gets
     * appInfo, and the startup view model gets AuthManager, local settings, preferences and the
     * main executor.
     */
    private final class ExternalLoginComponentImpl extends ExtLoginComponent {
        private MembersInjector<ExternalLoginPresenter> externalLoginViewModelMembersInjector;
        private MembersInjector<StartupWithExternalLoginViewModel> startupWithExternalLoginViewModelMembersInjector;

        private ExternalLoginComponentImpl() {
            initialize();
        }

        private void initialize() {
            externalLoginViewModelMembersInjector = ExternalLoginPresenterInjector.create(AppComponentImpl.this.appInfo, AppComponentImpl.this.externalLoginRepository);
            startupWithExternalLoginViewModelMembersInjector = StartupWithExternalLoginViewModel_MembersInjector.create(AppComponentImpl.this.authManager, AppComponentImpl.this.localSettings, AppComponentImpl.this.preferences, AppComponentImpl.this.mainThreadExecutor,
                    AppComponentImpl.this.externalLoginRepository);
        }

        @Override
        public void inject(ExternalLoginPresenter presenter) {
            externalLoginViewModelMembersInjector.injectMembers(presenter);
        }

        @Override
        public void inject(StartupWithExternalLoginViewModel model) {
            startupWithExternalLoginViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * A new instance per call; WriteCommentViewModel receives the memoized comment writer, the
     * same object the rendered discussions repository wraps.
     */
    private final class WriteCommentComponentImpl extends CommentsComponent {
        private MembersInjector<WriteCommentViewModel> writeCommentViewModelMembersInjector;

        private WriteCommentComponentImpl() {
            initialize();
        }

        private void initialize() {
            writeCommentViewModelMembersInjector = WriteCommentViewModel_MembersInjector.create(AppComponentImpl.this.commentWriter);
        }

        @Override
        public void inject(WriteCommentViewModel model) {
            writeCommentViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * Both Firebase services get the memoized PushRegistrar through raw Provider casts, so they
     * share one registrar with pushNavigationHandler.
     */
    private final class FirebaseComponentImpl extends FirebaseComponent {
        private MembersInjector<FirebaseMessagingService> firebaseMessagingServiceMembersInjector;
        private MembersInjector<FirebaseInstanceIdService> firebaseInstanceIdServiceMembersInjector;

        private FirebaseComponentImpl() {
            initialize();
        }

        private void initialize() {
            firebaseMessagingServiceMembersInjector = FirebaseMessagingService_MembersInjector.create((Provider) AppComponentImpl.this.pushService);
            firebaseInstanceIdServiceMembersInjector = FirebaseInstanceIdService_MembersInjector.create((Provider) AppComponentImpl.this.pushService);
        }

        @Override
        public void inject(FirebaseInstanceIdService service) {
            firebaseInstanceIdServiceMembersInjector.injectMembers(service);
        }

        @Override
        public void inject(FirebaseMessagingService service) {
            firebaseMessagingServiceMembersInjector.injectMembers(service);
        }
    }

    /**
     * GifAsMp4ImageView receives the memoized mediaManager, whose executors and cache directory
     * are also memoized.
     */
    private final class GifComponentImpl extends GifMp4Injector {
        private MembersInjector<MediaManager> mediaManagerMembersInjector;
        private MembersInjector<GifAsMp4ImageView> mp4GifViewMembersInjector;

        private GifComponentImpl() {
            initialize();
        }

        private void initialize() {
            // Sets the members of whatever MediaManager the caller passes, using the memoized
            // scheduled executor.
            mediaManagerMembersInjector = MediaManager_MembersInjector.create(AppComponentImpl.this.scheduledExecutorService);
            mp4GifViewMembersInjector = GifAsMp4ImageView_MembersInjector.create(AppComponentImpl.this.mediaManager);
        }

        @Override
        public void inject(MediaManager manager) {
            mediaManagerMembersInjector.injectMembers(manager);
        }

        @Override
        public void inject(GifAsMp4ImageView view) {
            mp4GifViewMembersInjector.injectMembers(view);
        }
    }

    /**
     * A new instance per call; its injector takes AuthManager, the Rx scheduler, the main executor
     * and local settings (raw cast).
     */
    private final class MyProfileComponentImpl extends MyProfileComponent {
        private MembersInjector<MyProfileSettingsViewModel> myProfileSettingsViewModelMembersInjector;

        private MyProfileComponentImpl() {
            initialize();
        }

        private void initialize() {
            myProfileSettingsViewModelMembersInjector = MyProfileSettingsViewModel_MembersInjector.create(AppComponentImpl.this.authManager, AppComponentImpl.this.scheduler, AppComponentImpl.this.mainThreadExecutor, (Provider) AppComponentImpl.this.localSettings);
        }

        @Override
        public void inject(MyProfileSettingsViewModel model) {
            myProfileSettingsViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * The user and group profile view models share the memoized profile repository; the app-link
     * view model instead gets the URL resolver and the main executor.
     */
    private final class ProfileComponentImpl extends ProfileComponent {
        private MembersInjector<UserProfileViewModel> userProfileViewModelMembersInjector;
        private MembersInjector<GroupProfileViewModel> groupProfileViewModelMembersInjector;
        private MembersInjector<FullProfileAppLinkViewModel> fullProfileAppLinkViewModelMembersInjector;

        private ProfileComponentImpl() {
            initialize();
        }

        private void initialize() {
            userProfileViewModelMembersInjector = UserProfileViewModel_MembersInjector.create((Provider) AppComponentImpl.this.profileRepository);
            groupProfileViewModelMembersInjector = GroupProfileViewModel_MembersInjector.create((Provider) AppComponentImpl.this.profileRepository);
            fullProfileAppLinkViewModelMembersInjector = FullProfileAppLinkViewModel_MembersInjector.create(AppComponentImpl.this.urlResolver, AppComponentImpl.this.mainThreadExecutor);
        }

        @Override
        public void injectFullProfileAppLink(FullProfileAppLinkViewModel model) {
            fullProfileAppLinkViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void injectGroupProfile(GroupProfileViewModel model) {
            groupProfileViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void injectUserProfile(UserProfileViewModel model) {
            userProfileViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * The comments and discussions view models get discussionsRepository, and the rendered
     * comments and content view models get renderedDiscussionsRepository, which it wraps; both are
     * memoized, so all four reach one rendered repository.
     */
    private final class DiscussionsComponentImpl extends DiscussionsComponent {
        private MembersInjector<CommentsViewModel> commentsViewModelMembersInjector;
        private MembersInjector<RenderedCommentsViewModel> renderedCommentsViewModelMembersInjector;
        private MembersInjector<DiscussionsViewModel> discussionsViewModelMembersInjector;
        private MembersInjector<DiscussionContentViewModel> discussionContentViewModelMembersInjector;

        private DiscussionsComponentImpl() {
            initialize();
        }

        private void initialize() {
            commentsViewModelMembersInjector = CommentsViewModel_MembersInjector.create(AppComponentImpl.this.discussionsRepository);
            renderedCommentsViewModelMembersInjector = RenderedCommentsViewModel_MembersInjector.create(AppComponentImpl.this.renderedDiscussionsRepository);
            discussionsViewModelMembersInjector = DiscussionsViewModel_MembersInjector.create(AppComponentImpl.this.discussionsRepository);
            discussionContentViewModelMembersInjector = DiscussionContentViewModel_MembersInjector.create(AppComponentImpl.this.renderedDiscussionsRepository);
        }

        @Override
        public void inject(CommentsViewModel model) {
            commentsViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(DiscussionContentViewModel model) {
            discussionContentViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(DiscussionsViewModel model) {
            discussionsViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(RenderedCommentsViewModel model) {
            renderedCommentsViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * Has no state of its own; each getCoreDependencies() call returns a new view over five
     * memoized parent bindings.
     */
    private final class CoreDependenciesImpl extends ru.ok.b.config.AppComponent {
        @Override
        public LikeInfoRepository getRouter() {
            return AppComponentImpl.this.imageLoader.get();
        }

        @Override
        public UriResolver getSettings() {
            return AppComponentImpl.this.smilesRepository.get();
        }

        /**
         * Returns AuthManager, which after initialize() comes from the real memoized provider.
         */
        @Override
        public AuthManager getImageLoader() {
            return AppComponentImpl.this.authManager.get();
        }

        @Override
        public ConnectivityProvider getConnectivityProvider() {
            return AppComponentImpl.this.networkState.get();
        }

        @Override
        public Scheduler getScheduler() {
            return AppComponentImpl.this.scheduler.get();
        }
    }

    /**
     * The three feedback view models share the memoized feedback repository, which the push
     * handler also holds; getFeedbackApi() returns the device info.
     */
    private final class FeedbackComponentImpl extends FeedbackComponent {
        private MembersInjector<FeedbackViewModel> feedbackViewModelMembersInjector;
        private MembersInjector<RenderedFeedbackViewModel> renderedFeedbackViewModelMembersInjector;
        private MembersInjector<UnreadFeedbackViewModel> unreadFeedbackViewModelMembersInjector;

        private FeedbackComponentImpl() {
            initialize();
        }

        private void initialize() {
            feedbackViewModelMembersInjector = FeedbackViewModel_MembersInjector.create(AppComponentImpl.this.feedbackRepository);
            renderedFeedbackViewModelMembersInjector = RenderedFeedbackViewModel_MembersInjector.create(AppComponentImpl.this.feedbackRepository);
            unreadFeedbackViewModelMembersInjector = UnreadFeedbackViewModel_MembersInjector.create(AppComponentImpl.this.feedbackRepository);
        }

        @Override
        public DisplayMetrics2 getFeedbackApi() {
            return AppComponentImpl.this.deviceInfo.get();
        }

        @Override
        public void inject(FeedbackViewModel model) {
            feedbackViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(RenderedFeedbackViewModel model) {
            renderedFeedbackViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(UnreadFeedbackViewModel model) {
            unreadFeedbackViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * Both photo view models receive the memoized photo repository through raw casts.
     */
    private final class PhotoComponentImpl extends PhotoComponent {
        private MembersInjector<CurrentUserAlbumsViewModel> currentUserAlbumsViewModelMembersInjector;
        private MembersInjector<PhotoLayerViewModel> photoLayerViewModelMembersInjector;

        private PhotoComponentImpl() {
            initialize();
        }

        private void initialize() {
            currentUserAlbumsViewModelMembersInjector = CurrentUserAlbumsViewModel_MembersInjector.create((Provider) AppComponentImpl.this.photoRepository);
            photoLayerViewModelMembersInjector = PhotoLayerViewModel_MembersInjector.create((Provider) AppComponentImpl.this.photoRepository);
        }

        @Override
        public void injectCurrentUserAlbums(CurrentUserAlbumsViewModel model) {
            currentUserAlbumsViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void injectPhotoLayer(PhotoLayerViewModel model) {
            photoLayerViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * StreamViewModel gets the rendered stream through a raw cast, while UnreadStreamViewModel
     * gets the stream repository that the rendered one wraps.
     */
    private final class StreamComponentImpl extends StreamComponent {
        private MembersInjector<StreamViewModel> streamViewModelMembersInjector;
        private MembersInjector<UnreadStreamViewModel> unreadStreamViewModelMembersInjector;

        private StreamComponentImpl() {
            initialize();
        }

        private void initialize() {
            streamViewModelMembersInjector = StreamViewModel_MembersInjector.create((Provider) AppComponentImpl.this.renderedStreamRepository);
            unreadStreamViewModelMembersInjector = UnreadStreamViewModel_MembersInjector.create(AppComponentImpl.this.streamRepository);
        }

        @Override
        public void inject(StreamViewModel model) {
            streamViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(UnreadStreamViewModel model) {
            unreadStreamViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * Both view models share friendsRepository, the instance the rendered stream and rendered
     * discussions repositories also hold.
     */
    private final class FriendsComponentImpl extends FriendsComponent {
        private MembersInjector<FriendsListViewModel> friendsListViewModelMembersInjector;
        private MembersInjector<FriendshipRequestsViewModel> friendshipRequestsViewModelMembersInjector;

        private FriendsComponentImpl() {
            initialize();
        }

        private void initialize() {
            friendsListViewModelMembersInjector = FriendsListViewModel_MembersInjector.create(AppComponentImpl.this.friendsRepository);
            friendshipRequestsViewModelMembersInjector = FriendshipRequestsViewModel_MembersInjector.create(AppComponentImpl.this.friendsRepository);
        }

        @Override
        public void inject(FriendsListViewModel model) {
            friendsListViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(FriendshipRequestsViewModel model) {
            friendshipRequestsViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * The application's base component. AuthPresenter gets the same five providers as
     * MainPresenter apart from statsReporter.
     */
    private final class ActivityComponentImpl implements ru.ok.app.di.AppComponent {
        private MembersInjector<AuthPresenter> baseActivityMembersInjector;

        private ActivityComponentImpl() {
            initialize();
        }

        private void initialize() {
            baseActivityMembersInjector = AuthPresenter_MembersInjector.create(AppComponentImpl.this.appInfo, AppComponentImpl.this.authManager, AppComponentImpl.this.authInteractor, AppComponentImpl.this.preferences, AppComponentImpl.this.redirectUri);
        }

        /**
         * Returns a new OAuthComponentImpl on every call; its injectors read only the outer
         * component's memoized providers.
         */
        @Override
        public AuthComponent authComponent() {
            return new OAuthComponentImpl();
        }

        @Override
        public void inject(AuthPresenter presenter) {
            baseActivityMembersInjector.injectMembers(presenter);
        }

        /**
         * Returns a new ActivityUserComponentImpl on every call, with its three injectors built
         * afresh.
         */
        @Override
        public PresentationComponent presentationComponent() {
            return new ActivityUserComponentImpl();
        }

        /**
         * Returns the memoized ActivityProvider, the same object getViewComponents() casts.
         */
        @Override
        public ActivityProvider viewComponent() {
            return AppComponentImpl.this.themeManager.get();
        }

        /**
         * Returns the memoized RetryScheduler, which the video player component also receives.
         */
        @Override
        public RetryScheduler businessComponent() {
            return AppComponentImpl.this.navigator.get();
        }

        /**
         * CurrentUserViewModel, LogoutViewModel and StartupViewModel, which the screens inject
         * through PresentationComponent.
         */
        private final class ActivityUserComponentImpl extends UserComponent {
            private MembersInjector<CurrentUserViewModel> currentUserViewModelMembersInjector;
            private MembersInjector<LogoutViewModel> logoutViewModelMembersInjector;
            private MembersInjector<StartupViewModel> startupViewModelMembersInjector;

            private ActivityUserComponentImpl() {
                initialize();
            }

            private void initialize() {
                // CurrentUserViewModel gets the memoized current-user repository, the one the
                // tracker, the comment writer, the reactions repository and the web component use.
                currentUserViewModelMembersInjector = CurrentUserViewModel_MembersInjector.create(AppComponentImpl.this.currentUserRepository);
                // LogoutViewModel is the only receiver of cookieCleaner; it also takes the
                // application, AuthManager, the main executor and the Rx scheduler.
                logoutViewModelMembersInjector = LogoutViewModel_MembersInjector.create(AppComponentImpl.this.application, AppComponentImpl.this.authManager, AppComponentImpl.this.mainThreadExecutor, AppComponentImpl.this.scheduler, AppComponentImpl.this.cookieCleaner);
                // Takes the same four providers as StartupWithExternalLoginViewModel's injector,
                // which also adds the external login repository.
                startupViewModelMembersInjector = StartupViewModel_MembersInjector.create(AppComponentImpl.this.authManager, AppComponentImpl.this.localSettings, AppComponentImpl.this.preferences, AppComponentImpl.this.mainThreadExecutor);
            }

            @Override
            public void inject(LogoutViewModel model) {
                logoutViewModelMembersInjector.injectMembers(model);
            }

            @Override
            public void inject(StartupViewModel model) {
                startupViewModelMembersInjector.injectMembers(model);
            }

            @Override
            public void inject(CurrentUserViewModel model) {
                currentUserViewModelMembersInjector.injectMembers(model);
            }
        }

        /**
         * A new instance per authComponent() call. Both injectors read memoized parent bindings.
         */
        private final class OAuthComponentImpl extends OAuthWebComponent {
            private MembersInjector<LoginLauncher.LoginResultFragment> loginWebViewMembersInjector;
            private MembersInjector<OkOAuthLoginActivity> okOAuthLoginActivityMembersInjector;

            private OAuthComponentImpl() {
                initialize();
            }

            private void initialize() {
                // The login result fragment gets appInfo, and the OAuth login activity gets the
                // memoized URL resolver.
                loginWebViewMembersInjector = LoginResultFragmentMembersInjector.create(AppComponentImpl.this.appInfo);
                okOAuthLoginActivityMembersInjector = LoginActivityMembersInjector.create(AppComponentImpl.this.urlResolver);
            }

            @Override
            public void inject(OkOAuthLoginActivity activity) {
                okOAuthLoginActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(LoginLauncher.LoginResultFragment fragment) {
                loginWebViewMembersInjector.injectMembers(fragment);
            }
        }
    }

    /**
     * Collects module instances for build(). Only six modules have setters, one for each required
     * module, so the other 39 always take build()'s defaults.
     */
    public static final class Builder {
        private ru.ok.app.di.ViewModule navigationModule;
        private StorageModule friendsModule;
        private StreamHolder renderSettingsModule;
        private LikesModule imagesModule;
        private SerializerFactory tempFilesModule;
        private ConfigModule timeModule;
        private VideoModule videoModule;
        private SettingsModule settingsModule;
        private FeedRepositoryModule photoModule;
        private StoreModule smilesModule;
        private StreamModule discussionsModule;
        private DataModule commentTargetsModule;
        private ResourceModule localeModule;
        private RelationsRepositoryFactory profileModule;
        private bo.pic.android.media.di.CacheFactory mediaModule;
        private LikeRepositoryFactory reactionsModule;
        private EmojiModule emojiModule;
        private VideoSettingsProvider videoSettingsModule;
        private ru.ok.view.settings.di.SettingsFactory settingsViewModule;
        private AppModule appModule;
        private ExecutorModule executorModule;
        /**
         * Supplies both unmemoized bindings, applicationKey and redirectUri.
         */
        private ConfigModule2 apiKeysModule;
        private ru.ok.lite.di2.ServiceModule liteModule;
        private ConfiguredModule urlsModule;
        private ru.ok.data.r.di.ServiceModule apiModule;
        private ru.ok.data.providers2.RepositoryModule externalLoginModule;
        private OAuthModule oauthModule;
        private DatabaseModule networkModule;
        private LoginApiFactory apiBatchModule;
        private ru.ok.view.module.ViewModule themeModule;
        private ru.ok.data.providers.SettingsModule appInfoModule;
        private SessionModule buildConfigModule;
        private SettingsCacheFactory localSettingsModule;
        private LocalizationModule preferencesModule;
        private FileModule filesModule;
        private CacheModule fileStorageModule;
        private RepositoryModule feedbackModule;
        private MessagingModule notificationsModule;
        private ru.ok.di.module.ServiceModule pushHandlersModule;
        private PushModule pushModule;
        private AuthModule authModule;
        private DefaultConfigFactory httpModule;
        private ExtraModule textModule;
        private UserDataFactory currentUserModule;
        private TrackerModule statsModule;

        /**
         * Private, so builder() is the only way to obtain one.
         */
        private Builder() {}

        /**
         * Required modules are checked in this order: appModule, configuredModule, sessionModule,
         * messagingModule, trackerModule, streamHolder. Only the first missing one is reported, by
         * an IllegalStateException naming its class. Defaults are stored in this builder, so a
         * second build() reuses the same module instances but creates a new component with its
         * own singletons.
         */
        public AppComponent build() {
            // A missing AppModule fails first, before any default has been stored.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // ExecutorModule supplies every executor, scheduler and looper field, so this default
            // decides all of the component's threading.
            if (executorModule == null) {
                executorModule = new ExecutorModule();
            }
            if (apiKeysModule == null) {
                apiKeysModule = new ConfigModule2();
            }
            if (liteModule == null) {
                liteModule = new ru.ok.lite.di2.ServiceModule();
            }
            // By this point executorModule, apiKeysModule and liteModule may already have
            // defaults; a throw here leaves them stored, so a later build() after
            // configuredModule(...) reuses them.
            if (urlsModule == null) {
                throw new IllegalStateException(ConfiguredModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                apiModule = new ru.ok.data.r.di.ServiceModule();
            }
            if (externalLoginModule == null) {
                externalLoginModule = new ru.ok.data.providers2.RepositoryModule();
            }
            if (oauthModule == null) {
                oauthModule = new OAuthModule();
            }
            if (networkModule == null) {
                networkModule = new DatabaseModule();
            }
            if (apiBatchModule == null) {
                apiBatchModule = new LoginApiFactory();
            }
            if (themeModule == null) {
                themeModule = new ru.ok.view.module.ViewModule();
            }
            if (appInfoModule == null) {
                appInfoModule = new ru.ok.data.providers.SettingsModule();
            }
            if (buildConfigModule == null) {
                throw new IllegalStateException(SessionModule.class.getCanonicalName() + " must be set");
            }
            if (localSettingsModule == null) {
                localSettingsModule = new SettingsCacheFactory();
            }
            if (preferencesModule == null) {
                preferencesModule = new LocalizationModule();
            }
            if (filesModule == null) {
                filesModule = new FileModule();
            }
            if (fileStorageModule == null) {
                fileStorageModule = new CacheModule();
            }
            if (feedbackModule == null) {
                feedbackModule = new RepositoryModule();
            }
            if (notificationsModule == null) {
                throw new IllegalStateException(MessagingModule.class.getCanonicalName() + " must be set");
            }
            if (pushHandlersModule == null) {
                pushHandlersModule = new ru.ok.di.module.ServiceModule();
            }
            if (pushModule == null) {
                pushModule = new PushModule();
            }
            if (authModule == null) {
                authModule = new AuthModule();
            }
            if (httpModule == null) {
                httpModule = new DefaultConfigFactory();
            }
            if (textModule == null) {
                textModule = new ExtraModule();
            }
            if (currentUserModule == null) {
                currentUserModule = new UserDataFactory();
            }
            if (statsModule == null) {
                throw new IllegalStateException(TrackerModule.class.getCanonicalName() + " must be set");
            }
            if (navigationModule == null) {
                navigationModule = new ru.ok.app.di.ViewModule();
            }
            if (friendsModule == null) {
                friendsModule = new StorageModule();
            }
            // The last required check; every default below is assigned only when all six required
            // modules are present.
            if (renderSettingsModule == null) {
                throw new IllegalStateException(StreamHolder.class.getCanonicalName() + " must be set");
            }
            if (imagesModule == null) {
                imagesModule = new LikesModule();
            }
            if (tempFilesModule == null) {
                tempFilesModule = new SerializerFactory();
            }
            if (timeModule == null) {
                timeModule = new ConfigModule();
            }
            if (videoModule == null) {
                videoModule = new VideoModule();
            }
            if (settingsModule == null) {
                settingsModule = new SettingsModule();
            }
            if (photoModule == null) {
                photoModule = new FeedRepositoryModule();
            }
            if (smilesModule == null) {
                smilesModule = new StoreModule();
            }
            if (discussionsModule == null) {
                discussionsModule = new StreamModule();
            }
            if (commentTargetsModule == null) {
                commentTargetsModule = new DataModule();
            }
            if (localeModule == null) {
                localeModule = new ResourceModule();
            }
            if (profileModule == null) {
                profileModule = new RelationsRepositoryFactory();
            }
            if (mediaModule == null) {
                mediaModule = new bo.pic.android.media.di.CacheFactory();
            }
            if (reactionsModule == null) {
                reactionsModule = new LikeRepositoryFactory();
            }
            if (emojiModule == null) {
                emojiModule = new EmojiModule();
            }
            if (videoSettingsModule == null) {
                videoSettingsModule = new VideoSettingsProvider();
            }
            if (settingsViewModule == null) {
                settingsViewModule = new ru.ok.view.settings.di.SettingsFactory();
            }
            // Passes this builder to the constructor, which reads the module fields once in
            // initialize(); changing a field afterwards has no effect on the built component.
            return new AppComponentImpl(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a module can be
         * replaced but never cleared; returns the builder for chaining.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Stores the module in urlsModule, which initialize() uses only for urlResolver.
         */
        public Builder configuredModule(ConfiguredModule configuredModule) {
            this.urlsModule = Preconditions.checkNotNull(configuredModule);
            return this;
        }

        /**
         * Stores the module in statsModule, which initialize() uses for statsReporter and
         * statsNavigationHandler.
         */
        public Builder trackerModule(TrackerModule trackerModule) {
            this.statsModule = Preconditions.checkNotNull(trackerModule);
            return this;
        }

        /**
         * Stores the module in notificationsModule, which initialize() uses only for
         * notificationPresenter.
         */
        public Builder messagingModule(MessagingModule messagingModule) {
            this.notificationsModule = Preconditions.checkNotNull(messagingModule);
            return this;
        }

        /**
         * Stores the module in buildConfigModule, which initialize() uses only for
         * buildConfigProvider.
         */
        public Builder sessionModule(SessionModule sessionModule) {
            this.buildConfigModule = Preconditions.checkNotNull(sessionModule);
            return this;
        }

        /**
         * Stores the module in renderSettingsModule, which initialize() uses only for
         * streamRenderSettings.
         */
        public Builder streamHolder(StreamHolder streamHolder) {
            this.renderSettingsModule = Preconditions.checkNotNull(streamHolder);
            return this;
        }
    }
}
