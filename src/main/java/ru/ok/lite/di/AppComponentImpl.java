package ru.ok.lite.di;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import bo.pic.android.media.MediaManager;
import bo.pic.android.media.MediaManager_MembersInjector;
import bo.pic.android.media.di.MediaModule;
import bo.pic.android.media.di.MediaModule_ProvideMediaManagerFactory;

import io.reactivex.Scheduler;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import ru.ok.app.core.BaseActivity;
import ru.ok.app.core.BaseActivity_MembersInjector;
import ru.ok.lite.di.ActivityComponent;
import ru.ok.app.di.AppModule;
import ru.ok.app.di.AppModule_ProvideApplicationFactory;
import ru.ok.app.di.AppModule_ProvideContextFactory;
import ru.ok.app.di.AuthModule;
import ru.ok.app.core.di.AuthModule_ProvideAuthManagerFactory;
import ru.ok.app.core.di.BaseExecutorModule_ProvideDiskExecutorFactory;
import ru.ok.app.core.di.BaseExecutorModule_ProvideMainThreadExecutorFactory;
import ru.ok.app.core.di.BaseExecutorModule_ProvideNetworkExecutorFactory;
import ru.ok.app.core.di.BaseExecutorModule_ProvideNetworkSchedulerFactory;
import ru.ok.app.core.di.BaseExecutorModule_ProvideSchedulerFactory;
import ru.ok.app.core.di.NavigationModule;
import ru.ok.app.core.di.NavigationModule_ProvideNavigatorFactory;
import ru.ok.data.auth.LoginTypeAdapter;
import ru.ok.data.discussions.DiscussionsApi;
import ru.ok.data.external.login.di.ExternalLoginModule;
import ru.ok.data.external.login.di.ExternalLoginModule_ProvideExternalLoginRepositoryFactory;
import ru.ok.data.external.login.di.ExternalLoginModule_ProvideLoginMethodFactory;
import ru.ok.data.external.login.di.ExternalLoginModule_ProvideLoginTypeAdapterFactory;
import ru.ok.data.media.cache.di.TempFilesModule;
import ru.ok.data.media.cache.di.TempFilesModule_ProvideTempFileProviderFactory;
import ru.ok.data.platform.AppInfoModule;
import ru.ok.data.platform.AppInfoModule_ProvideAppInfoFactory;
import ru.ok.data.platform.FileStorageModule;
import ru.ok.data.platform.FileStorageModule_ProvideFileStorageFactory;
import ru.ok.data.platform.NetworkModule;
import ru.ok.data.platform.NetworkModule_ProvideNetworkStateFactory;
import ru.ok.data.platform.TextModule;
import ru.ok.data.platform.TextModule_ProvideTextFormatterFactory;
import ru.ok.data.platform.UrlsModule;
import ru.ok.data.platform.UrlsModule_ProvideUrlResolverFactory;
import ru.ok.data.prefs.di.PreferencesModule;
import ru.ok.data.prefs.di.PreferencesModule_ProvidePreferencesFactory;
import ru.ok.data.push.PushManager;
import ru.ok.data.push.firebase.FirebaseInstanceIdService;
import ru.ok.data.push.firebase.FirebaseInstanceIdService_MembersInjector;
import ru.ok.data.push.firebase.FirebaseMessagingService;
import ru.ok.data.push.firebase.FirebaseMessagingService_MembersInjector;
import ru.ok.data.push.firebase.di.FirebaseComponent;
import ru.ok.data.repository.Api;
import ru.ok.data.repository.ApiConfig;
import ru.ok.data.repository.SessionListener;
import ru.ok.data.repository.batch.ApiBatchExecutor;
import ru.ok.data.repository.di.ApiModule;
import ru.ok.data.repository.di.ApiModule_ProvideApiConfigFactory;
import ru.ok.data.repository.di.ApiModule_ProvideApiFactory;
import ru.ok.data.repository.di.ApiModule_ProvideAuthInteractorFactory;
import ru.ok.data.repository.di.CurrentUserModule;
import ru.ok.data.repository.di.CurrentUserModule_ProvideCurrentUserRepositoryFactory;
import ru.ok.data.repository.friends.di.FriendsModule;
import ru.ok.data.repository.friends.di.FriendsModule_ProvideFriendsRepositoryFactory;
import ru.ok.data.repository.photo.di.PhotoModule;
import ru.ok.data.repository.photo.di.PhotoModule_ProvidePhotoRepositoryFactory;
import ru.ok.data.settings.di.SettingsModule;
import ru.ok.data.settings.di.SettingsModule_ProvideSettingsRepositoryFactory;
import ru.ok.data.sources.api.di.ApiBatchModule;
import ru.ok.data.sources.api.di.ApiBatchModule_ProvideApiBatchExecutorFactory;
import ru.ok.data.sources.profile.di.ProfileModule;
import ru.ok.data.sources.profile.di.ProfileModule_ProvideProfileRepositoryFactory;
import ru.ok.data.sources.reactions.di.ReactionsModule;
import ru.ok.data.sources.reactions.di.ReactionsModule_ProvideReactionsRepositoryFactory;
import ru.ok.data.sources.settings.di.LocalSettingsModule;
import ru.ok.data.sources.settings.di.LocalSettingsModule_ProvideLocalSettingsFactory;
import ru.ok.data.video.di.VideoModule;
import ru.ok.data.video.di.VideoModule_ProvideAutoplaySettingFactory;
import ru.ok.data.video.di.VideoModule_ProvideVideoRepositoryFactory;
import ru.ok.data.stream.StreamApi;
import ru.ok.domain.AppInfo;
import ru.ok.domain.auth.AuthInteractor;
import ru.ok.auth.AuthManager;
import ru.ok.domain.comments.write.CommentWriter;
import ru.ok.domain.config.BuildConfigProvider;
import ru.ok.domain.cookies.CookieCleaner;
import ru.ok.domain.core.CoreDependencies;
import ru.ok.domain.device.DeviceInfo;
import ru.ok.domain.discussions.DiscussionsRepository;
import ru.ok.domain.discussions.rendered.RenderedDiscussionsRepository;
import ru.ok.domain.external.login.ExternalLoginRepository;
import ru.ok.domain.feedback.FeedbackRepository;
import ru.ok.domain.files.FileStorage;
import ru.ok.domain.files.TempFileProvider;
import ru.ok.domain.friends.FriendsRepository;
import ru.ok.domain.images.ImageLoader;
import ru.ok.domain.locale.LocaleProvider;
import ru.ok.domain.login.LoginMethod;
import ru.ok.domain.navigation.NavigationHandler;
import ru.ok.domain.navigation.Navigator;
import ru.ok.domain.network.NetworkState;
import ru.ok.domain.notifications.NotificationPresenter;
import ru.ok.domain.photo.PhotoRepository;
import ru.ok.domain.prefs.Preferences;
import ru.ok.domain.profile.ProfileRepository;
import ru.ok.domain.push.PushHandler;
import ru.ok.domain.push.PushService;
import ru.ok.domain.reactions.ReactionsRepository;
import ru.ok.domain.settings.LocalSettings;
import ru.ok.domain.settings.SettingDefinition;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.domain.smiles.SmilesRepository;
import ru.ok.domain.stream.StreamRepository;
import ru.ok.domain.targets.CommentTarget;
import ru.ok.domain.text.TextFormatter;
import ru.ok.domain.time.TimeProvider;
import ru.ok.domain.urls.UrlResolver;
import ru.ok.domain.user.CurrentUserRepository;
import ru.ok.b.videoserial.VideoRepository;
import ru.ok.events.sync.di.PushHandlersModule;
import ru.ok.events.sync.di.PushHandlersModule_ProvidePushHandlerFactory;
import ru.ok.gif.mp4.di.GifComponent;
import ru.ok.gif.mp4.widget.Mp4GifView;
import ru.ok.gif.mp4.widget.Mp4GifView_MembersInjector;
import ru.ok.http.HttpClient;
import ru.ok.http.di.HttpModule;
import ru.ok.http.di.HttpModule_ProvideHttpClientFactory;
import ru.ok.lite.config.di.LiteModule;
import ru.ok.lite.config.di.LiteModule_ProvideDeviceInfoFactory;
import ru.ok.lite.config.di.LiteModule_ProvideRenderedStreamRepositoryFactory;
import ru.ok.lite.config.di.LiteModule_ProvideSessionListenerFactory;
import ru.ok.lite.config.di.LiteModule_ProvideStreamApiFactory;
import ru.ok.lite.config.di.LiteModule_ProvideStreamRepositoryFactory;
import ru.ok.lite.config.di.RenderSettingsModule;
import ru.ok.lite.config.di.RenderSettingsModule_ProvideStreamRenderSettingsFactory;
import ru.ok.lite.main.MainActivity;
import ru.ok.lite.main.MainActivity_MembersInjector;
import ru.ok.oauthweb.OAuthViews;
import ru.ok.oauthweb.OAuthViews_LoginWebView_MembersInjector;
import ru.ok.oauthweb.OkOAuthLoginActivity;
import ru.ok.oauthweb.OkOAuthLoginActivity_MembersInjector;
import ru.ok.oauthweb.di.OAuthComponent;
import ru.ok.oauthweb.di.OAuthModule;
import ru.ok.oauthweb.di.OAuthModule_ProvideCookieCleanerFactory;
import ru.ok.oauthweb.di.OAuthModule_ProvideLoginMethodFactory;
import ru.ok.oauthweb.di.OAuthModule_ProvideLoginTypeAdapterFactory;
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
import ru.ok.presentation.ext.login.ExternalLoginViewModel;
import ru.ok.presentation.ext.login.ExternalLoginViewModel_MembersInjector;
import ru.ok.presentation.ext.login.di.ExternalLoginComponent;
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
import ru.ok.presentation.settings.items.SettingItemsProvider;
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
import ru.ok.presentation.write.comments.di.WriteCommentComponent;
import ru.ok.render.stream.StreamRenderSettings;
import ru.ok.render.stream.rendered.RenderedStreamRepository;
import ru.ok.stats.StatsReporter;
import ru.ok.stats.di.StatsModule;
import ru.ok.stats.di.StatsModule_ProvideNavigationHandlerFactory;
import ru.ok.stats.di.StatsModule_ProvideStatsReporterFactory;
import ru.ok.view.discussions.CommentsFragment;
import ru.ok.view.discussions.CommentsFragment_MembersInjector;
import ru.ok.view.discussion.DiscussionContentFragment;
import ru.ok.view.discussions.DiscussionContentFragment_MembersInjector;
import ru.ok.view.discussions.DiscussionsFragment;
import ru.ok.view.discussions.DiscussionsFragment_MembersInjector;
import ru.ok.view.discussions.di.DiscussionViewsComponent;
import ru.ok.view.emoji.legacy.EmojiGridAdapter;
import ru.ok.view.emoji.legacy.EmojiGridAdapter_MembersInjector;
import ru.ok.view.emoji.legacy.EmojiKeyboardView;
import ru.ok.view.emoji.legacy.EmojiKeyboardView_MembersInjector;
import ru.ok.view.emoji.legacy.EmojiPageView;
import ru.ok.view.emoji.legacy.EmojiPageView_MembersInjector;
import ru.ok.view.emoji.legacy.EmojiPagerAdapter;
import ru.ok.view.emoji.legacy.EmojiPagerAdapter_MembersInjector;
import ru.ok.view.emoji.legacy.EmojiPopup;
import ru.ok.view.emoji.legacy.EmojiPopup_MembersInjector;
import ru.ok.view.emoji.legacy.EmojiTabsView;
import ru.ok.view.emoji.legacy.EmojiTabsView_MembersInjector;
import ru.ok.view.emoji.legacy.StickersGridAdapter;
import ru.ok.view.emoji.legacy.StickersGridAdapter_MembersInjector;
import ru.ok.view.emoji.legacy.StickersPageView;
import ru.ok.view.emoji.legacy.StickersPageView_MembersInjector;
import ru.ok.view.emoji.legacy.StickersPagerAdapter;
import ru.ok.view.emoji.legacy.StickersPagerAdapter_MembersInjector;
import ru.ok.view.emoji.legacy.StickersTabView;
import ru.ok.view.emoji.legacy.StickersTabView_MembersInjector;
import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.di.EmojiModule;
import ru.ok.view.emoji.legacy.di.EmojiModule_ProvideEmojiManagerFactory;
import ru.ok.view.emoji.legacy.manager.EmojiManager;
import ru.ok.view.emoji.legacy.sticker.StickerSetView;
import ru.ok.view.emoji.legacy.sticker.StickerSetView_MembersInjector;
import ru.ok.view.emoji.legacy.ui.custom.SimpleUrlImageView;
import ru.ok.view.emoji.legacy.ui.custom.SimpleUrlImageView_MembersInjector;
import ru.ok.view.emoji.legacy.view.SmilesRecentsContainer;
import ru.ok.view.emoji.legacy.view.SmilesRecentsContainer_MembersInjector;
import ru.ok.view.menu.MenuFragment;
import ru.ok.view.menu.MenuFragment_MembersInjector;
import ru.ok.view.menu.di.MenuComponent;
import ru.ok.view.photo.PhotoFragment;
import ru.ok.view.photo.PhotoFragment_MembersInjector;
import ru.ok.view.photo.di.PhotoViewsComponent;
import ru.ok.view.settings.di.SettingsViewModule;
import ru.ok.view.settings.di.SettingsViewModule_ProvideSettingItemsProviderFactory;
import ru.ok.view.resources.StreamFragment;
import ru.ok.view.stream.StreamFragment_MembersInjector;
import ru.ok.view.stream.StreamItemFragment;
import ru.ok.view.stream.StreamItemFragment_MembersInjector;
import ru.ok.view.stream.di.StreamViewsComponent;
import ru.ok.view.style.ThemeManager;
import ru.ok.view.theme.ThemeModule;
import ru.ok.view.theme.ThemeModule_ProvideThemeManagerFactory;
import ru.ok.view.video.di.VideoSettingsModule;
import ru.ok.view.video.di.VideoSettingsModule_ProvideAutoplaySettingItemFactory;

/**
 * Root component. Each binding is held as a provider field, assigned once in initialize. The inner
 * subcomponents read these fields, so memoized objects are shared app-wide through them.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<Map<String, Provider<LoginMethod>>> loginMethodProviders;
    private Provider<Map<String, LoginMethod>> loginMethods;
    private Provider<Scheduler> networkScheduler;
    private Provider<Api> api;
    private Provider<File> filesDir;
    private Provider<FileStorage> fileStorage;
    private Provider<FeedbackRepository> feedbackRepository;
    private Provider<NotificationPresenter> notificationPresenter;
    private Provider<PushHandler> pushHandler;
    private Provider<Set<PushHandler>> pushHandlers;
    private Provider<PushManager> pushManager;
    private Provider<SessionListener> pushSessionListener;
    private Provider<SessionListener> liteSessionListener;
    private Provider<Set<SessionListener>> sessionListeners;
    private Provider<AuthManager> authManager;
    private Provider<ExecutorService> executorService;
    private Provider<Scheduler> scheduler;
    private Provider<HttpClient> httpClient;
    private Provider<TextFormatter> textFormatter;
    private Provider<File> cacheDir;
    private Provider<CurrentUserRepository> currentUserRepository;
    private Provider<StatsReporter> statsReporter;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<NavigationHandler> statsNavigationHandler;
    private Provider<PushService> pushService;
    private Provider<NavigationHandler> pushNavigationHandler;
    private Provider<RenderedDiscussionsRepository> renderedDiscussionsRepository;
    private Provider<DiscussionsRepository> discussionsRepository;
    private Provider<LocaleProvider> localeProvider;
    private Provider<ProfileRepository> profileRepository;
    private Provider<ScheduledExecutorService> scheduledExecutorService;
    private Provider<ExecutorService> mediaDecodeExecutor;
    private Provider<ExecutorService> mediaLoadExecutor;
    private Provider<File> mediaCacheDir;
    private Provider<MediaManager> mediaManager;
    private Provider<ExternalLoginRepository> externalLoginRepository;
    private Provider<ReactionsRepository> reactionsRepository;
    private Provider<EmojiManager> emojiManager;
    private Provider<SettingItemFactory> autoplaySettingItemFactory;
    private Provider<Map<String, Provider<SettingItemFactory>>> settingItemFactoryProviders;
    private Provider<Map<String, SettingItemFactory>> settingItemFactories;
    private Provider<SettingItemsProvider> settingItemsProvider;
    private Provider<Set<NavigationHandler>> navigationHandlers;
    private Provider<Navigator> navigator;
    private Provider<CookieCleaner> cookieCleaner;
    private Provider<FriendsRepository> friendsRepository;
    private Provider<StreamRenderSettings> streamRenderSettings;
    private Provider<StreamApi> streamApi;
    private Provider<Looper> mainLooper;
    private Provider<Looper> backgroundLooper;
    private Provider<ImageLoader> imageLoader;
    private Provider<TempFileProvider> tempFileProvider;
    private Provider<StreamRepository> streamRepository;
    private Provider<TimeProvider> timeProvider;
    private Provider<Executor> renderExecutor;
    private Provider<RenderedStreamRepository> renderedStreamRepository;
    private Provider<SettingDefinition> autoplaySetting;
    private Provider<Map<String, Provider<SettingDefinition>>> settingDefinitionProviders;
    private Provider<Map<String, SettingDefinition>> settingDefinitions;
    private Provider<SettingsRepository> settingsRepository;
    private Provider<VideoRepository> videoRepository;
    private Provider<PhotoRepository> photoRepository;
    private Provider<SmilesRepository> smilesRepository;
    private Provider<DiscussionsApi> discussionsApi;
    private Provider<CommentTarget> discussionTarget;
    private Provider<Map<String, Provider<CommentTarget>>> commentTargetProviders;
    private Provider<Map<String, CommentTarget>> commentTargets;
    private Provider<CommentWriter> commentWriter;
    private Provider<Application> application;
    private Provider<Executor> mainThreadExecutor;
    private Provider<String> applicationKey;
    private Provider<DeviceInfo> deviceInfo;
    private Provider<UrlResolver> urlResolver;
    private Provider<ApiConfig> apiConfig;
    private Provider<LoginTypeAdapter> externalLoginTypeAdapter;
    private Provider<LoginTypeAdapter> oauthLoginTypeAdapter;
    private Provider<Map<String, Provider<LoginTypeAdapter>>> loginTypeAdapterProviders;
    private Provider<Map<String, LoginTypeAdapter>> loginTypeAdapters;
    private Provider<NetworkState> networkState;
    private Provider<ApiBatchExecutor> apiBatchExecutor;
    private Provider<Executor> networkExecutor;
    private Provider<Executor> diskExecutor;
    private Provider<LoginMethod> externalLoginMethod;
    private Provider<ThemeManager> themeManager;
    private Provider<AppInfo> appInfo;
    private Provider<BuildConfigProvider> buildConfigProvider;
    private Provider<LocalSettings> localSettings;
    private Provider<AuthInteractor> authInteractor;
    private Provider<Context> context;
    private Provider<Executor> prefsExecutor;
    private Provider<Preferences> preferences;
    private Provider<String> redirectUri;
    private Provider<LoginMethod> oauthLoginMethod;

    /**
     * Only build() calls this, always passing its own builder, so the assert, which runs only when
     * assertions are enabled, is never false.
     */
    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // DoubleCheck memoizes the first result, so every wrapped binding yields one instance per
        // component.
        application = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        mainThreadExecutor = DoubleCheck.provider(BaseExecutorModule_ProvideMainThreadExecutorFactory.create(builder.executorModule));
        // Not memoized: each get() goes back to the module method. The same holds for every
        // binding assigned without DoubleCheck, such as context, redirectUri, fileStorage,
        // cacheDir, executorService, renderExecutor, streamRenderSettings and tempFileProvider.
        applicationKey = ApiKeysModule_ProvideApplicationKeyFactory.create(builder.apiKeysModule);
        deviceInfo = DoubleCheck.provider(LiteModule_ProvideDeviceInfoFactory.create(builder.liteModule, application));
        urlResolver = DoubleCheck.provider(UrlsModule_ProvideUrlResolverFactory.create(builder.urlsModule, application));
        apiConfig = DoubleCheck.provider(ApiModule_ProvideApiConfigFactory.create(builder.apiModule, applicationKey, deviceInfo, urlResolver));
        externalLoginTypeAdapter = ExternalLoginModule_ProvideLoginTypeAdapterFactory.create(builder.externalLoginModule);
        oauthLoginTypeAdapter = OAuthModule_ProvideLoginTypeAdapterFactory.create(builder.oauthModule);
        // Login type adapters keyed by login method name; 2 is the expected entry count. The keys
        // equal those of loginMethodProviders below but are declared separately, so renaming one
        // does not rename the other.
        loginTypeAdapterProviders = MapProviderFactory.<String, LoginTypeAdapter>builder(2).put("ok.ext.app", externalLoginTypeAdapter).put("ok.oauth", oauthLoginTypeAdapter).build();
        // Each get() on this map calls get() on every entry. Both adapter bindings are unmemoized,
        // so every resolution of the map creates new adapters.
        loginTypeAdapters = MapFactory.create(loginTypeAdapterProviders);
        networkState = DoubleCheck.provider(NetworkModule_ProvideNetworkStateFactory.create(builder.networkModule, application));
        api = new DelegateFactory<>();
        apiBatchExecutor = DoubleCheck.provider(ApiBatchModule_ProvideApiBatchExecutorFactory.create(builder.apiBatchModule, api, apiConfig));
        networkExecutor = DoubleCheck.provider(BaseExecutorModule_ProvideNetworkExecutorFactory.create(builder.executorModule));
        diskExecutor = DoubleCheck.provider(BaseExecutorModule_ProvideDiskExecutorFactory.create(builder.executorModule));
        authManager = new DelegateFactory<>();
        externalLoginMethod = DoubleCheck.provider(ExternalLoginModule_ProvideLoginMethodFactory.create(builder.externalLoginModule, authManager, apiBatchExecutor, networkExecutor, diskExecutor));
        themeManager = DoubleCheck.provider(ThemeModule_ProvideThemeManagerFactory.create(builder.themeModule, application));
        appInfo = DoubleCheck.provider(AppInfoModule_ProvideAppInfoFactory.create(builder.appInfoModule));
        buildConfigProvider = DoubleCheck.provider(BuildConfigModule_ProvideBuildConfigProviderFactory.create(builder.buildConfigModule));
        localSettings = DoubleCheck.provider(LocalSettingsModule_ProvideLocalSettingsFactory.create(builder.localSettingsModule, application, buildConfigProvider));
        authInteractor = DoubleCheck.provider(ApiModule_ProvideAuthInteractorFactory.create(builder.apiModule, networkExecutor, applicationKey, deviceInfo, urlResolver, localSettings));
        context = AppModule_ProvideContextFactory.create(builder.appModule);
        prefsExecutor = DoubleCheck.provider(ExecutorModule_ProvidePrefsExecutorFactory.create(builder.executorModule));
        preferences = DoubleCheck.provider(PreferencesModule_ProvidePreferencesFactory.create(builder.preferencesModule, context, prefsExecutor));
        redirectUri = ApiKeysModule_ProvideRedirectUriFactory.create(builder.apiKeysModule);
        oauthLoginMethod = DoubleCheck.provider(OAuthModule_ProvideLoginMethodFactory.create(builder.oauthModule, authManager, themeManager, appInfo, authInteractor, preferences, redirectUri));
        // Keyed exactly like loginTypeAdapterProviders. Both values are memoized, so every
        // resolution of this map returns the same two LoginMethod instances.
        loginMethodProviders = MapProviderFactory.<String, LoginMethod>builder(2).put("ok.ext.app", externalLoginMethod).put("ok.oauth", oauthLoginMethod).build();
        // The Api factory receives this map's provider. Resolving Api therefore also creates both
        // login methods, and with them the AuthManager they depend on.
        loginMethods = MapFactory.create(loginMethodProviders);
        // Built on networkExecutor. This is a separate memoized binding from scheduler, even
        // though both have the same type.
        networkScheduler = DoubleCheck.provider(BaseExecutorModule_ProvideNetworkSchedulerFactory.create(builder.executorModule, networkExecutor));
        DelegateFactory<Api> apiDelegate = (DelegateFactory) api;
        api = DoubleCheck.provider(ApiModule_ProvideApiFactory.create(builder.apiModule, authManager, networkState, loginMethods, applicationKey, diskExecutor, networkScheduler, deviceInfo, urlResolver));
        apiDelegate.setDelegatedProvider(api);
        // Memoized. fileStorage is not, but every FileStorage it creates receives this one
        // filesDir provider.
        filesDir = DoubleCheck.provider(FilesModule_ProvideFilesDirFactory.create(builder.filesModule, application));
        fileStorage = FileStorageModule_ProvideFileStorageFactory.create(builder.fileStorageModule, application, filesDir);
        feedbackRepository = DoubleCheck.provider(FeedbackModule_ProvideFeedbackRepositoryFactory.create(builder.feedbackModule, application, api, networkExecutor, prefsExecutor, diskExecutor, fileStorage, authManager));
        notificationPresenter = DoubleCheck.provider(NotificationsModule_ProvideNotificationPresenterFactory.create(builder.notificationsModule, application, diskExecutor, mainThreadExecutor));
        // Handles pushes with the memoized feedbackRepository, the same instance the feedback view
        // models receive.
        pushHandler = DoubleCheck.provider(PushHandlersModule_ProvidePushHandlerFactory.create(builder.pushHandlersModule, feedbackRepository, notificationPresenter));
        // A one-element set. SetFactory.builder takes the number of single-element providers, then
        // the number of collection providers. Adding a handler means raising the first count and
        // adding a provider.
        pushHandlers = SetFactory.<PushHandler>builder(1, 0).addProvider(pushHandler).build();
        pushManager = DoubleCheck.provider(PushModule_ProvidePushManagerFactory.create(builder.pushModule, application, authManager, api, networkScheduler, pushHandlers));
        pushSessionListener = DoubleCheck.provider(PushModule_ProvideSessionListenerFactory.create(builder.pushModule, pushManager));
        liteSessionListener = DoubleCheck.provider(LiteModule_ProvideSessionListenerFactory.create(builder.liteModule, application));
        // The set of session listeners that AuthManager receives. It must exist before
        // AuthManager's real provider, which takes it. Both members are memoized, so AuthManager
        // always sees the same two listeners.
        sessionListeners = SetFactory.<SessionListener>builder(2, 0).addProvider(pushSessionListener).addProvider(liteSessionListener).build();
        DelegateFactory<AuthManager> authManagerDelegate = (DelegateFactory) authManager;
        authManager = DoubleCheck.provider(AuthModule_ProvideAuthManagerFactory.create(builder.authModule, application, mainThreadExecutor, apiConfig, loginTypeAdapters, sessionListeners));
        authManagerDelegate.setDelegatedProvider(authManager);
        // Not memoized, so executorService(), PhotoFragment and StreamFragment each get their
        // ExecutorService from a separate call to the module.
        executorService = ExecutorModule_ProvideExecutorServiceFactory.create(builder.executorModule);
        scheduler = DoubleCheck.provider(BaseExecutorModule_ProvideSchedulerFactory.create(builder.executorModule));
        httpClient = DoubleCheck.provider(HttpModule_ProvideHttpClientFactory.create(builder.httpModule));
        textFormatter = DoubleCheck.provider(TextModule_ProvideTextFormatterFactory.create(builder.textModule));
        cacheDir = FilesModule_ProvideCacheDirFactory.create(builder.filesModule, application);
        // Created after both cycles are closed, so this captures the real AuthManager and Api
        // providers.
        currentUserRepository = DoubleCheck.provider(CurrentUserModule_ProvideCurrentUserRepositoryFactory.create(builder.currentUserModule, authManager, preferences, api, networkExecutor, cacheDir));
        statsReporter = DoubleCheck.provider(StatsModule_ProvideStatsReporterFactory.create(builder.statsModule, application, currentUserRepository));
        // Takes the five providers given to BaseActivity's injector plus statsReporter. It is
        // built once here and reused for every MainActivity injected.
        mainActivityMembersInjector = MainActivity_MembersInjector.create(appInfo, authManager, authInteractor, preferences, redirectUri, statsReporter);
        statsNavigationHandler = DoubleCheck.provider(StatsModule_ProvideNavigationHandlerFactory.create(builder.statsModule, statsReporter));
        pushService = DoubleCheck.provider(PushModule_ProvidePushServiceFactory.create(builder.pushModule, pushManager));
        pushNavigationHandler = DoubleCheck.provider(PushModule_ProvideNavigationHandlerFactory.create(builder.pushModule, application, pushService, mainThreadExecutor));
        // The stats and push navigation handlers passed to navigator. The first argument counts
        // the two providers added below.
        navigationHandlers = SetFactory.<NavigationHandler>builder(2, 0).addProvider(statsNavigationHandler).addProvider(pushNavigationHandler).build();
        navigator = DoubleCheck.provider(NavigationModule_ProvideNavigatorFactory.create(builder.navigationModule, themeManager, mainThreadExecutor, navigationHandlers));
        cookieCleaner = DoubleCheck.provider(OAuthModule_ProvideCookieCleanerFactory.create(builder.oauthModule, application));
        friendsRepository = DoubleCheck.provider(FriendsModule_ProvideFriendsRepositoryFactory.create(builder.friendsModule, application, api, networkExecutor, prefsExecutor, filesDir));
        // Not memoized. RenderSettingsModule has no default and must be supplied to the Builder.
        streamRenderSettings = RenderSettingsModule_ProvideStreamRenderSettingsFactory.create(builder.renderSettingsModule);
        streamApi = DoubleCheck.provider(LiteModule_ProvideStreamApiFactory.create(builder.liteModule, api));
        // Both loopers are memoized and passed to imageLoader and the repositories created after
        // them.
        mainLooper = DoubleCheck.provider(ExecutorModule_ProvideMainLooperFactory.create(builder.executorModule));
        backgroundLooper = DoubleCheck.provider(ExecutorModule_ProvideBackgroundLooperFactory.create(builder.executorModule));
        imageLoader = DoubleCheck.provider(ImagesModule_ProvideImageLoaderFactory.create(builder.imagesModule, application, networkState, cacheDir, mainLooper, backgroundLooper, api));
        tempFileProvider = TempFilesModule_ProvideTempFileProviderFactory.create(builder.tempFilesModule);
        streamRepository = DoubleCheck.provider(LiteModule_ProvideStreamRepositoryFactory.create(builder.liteModule, application, streamApi, networkExecutor, prefsExecutor, mainLooper, fileStorage, authManager, imageLoader, networkState, tempFileProvider));
        timeProvider = DoubleCheck.provider(TimeModule_ProvideTimeProviderFactory.create(builder.timeModule));
        // Not memoized. Both rendered repositories take this provider, each obtaining its own
        // Executor from it.
        renderExecutor = ExecutorModule_ProvideRenderExecutorFactory.create(builder.executorModule);
        renderedStreamRepository = DoubleCheck.provider(LiteModule_ProvideRenderedStreamRepositoryFactory.create(builder.liteModule, application, streamRenderSettings, streamRepository, friendsRepository, authManager, deviceInfo, timeProvider, renderExecutor));
        autoplaySetting = DoubleCheck.provider(VideoModule_ProvideAutoplaySettingFactory.create(builder.videoModule));
        // Setting definitions keyed by setting id. The same "video_autoplay" key is used in
        // settingItemFactoryProviders below; the two maps are declared separately.
        settingDefinitionProviders = MapProviderFactory.<String, SettingDefinition>builder(1).put("video_autoplay", autoplaySetting).build();
        settingDefinitions = MapFactory.create(settingDefinitionProviders);
        settingsRepository = DoubleCheck.provider(SettingsModule_ProvideSettingsRepositoryFactory.create(builder.settingsModule, application, settingDefinitions, networkScheduler));
        videoRepository = DoubleCheck.provider(VideoModule_ProvideVideoRepositoryFactory.create(builder.videoModule, api, localSettings, settingsRepository, networkState, networkExecutor));
        photoRepository = DoubleCheck.provider(PhotoModule_ProvidePhotoRepositoryFactory.create(builder.photoModule, api, networkExecutor));
        smilesRepository = DoubleCheck.provider(SmilesModule_ProvideSmilesRepositoryFactory.create(builder.smilesModule));
        discussionsApi = DoubleCheck.provider(DiscussionsModule_ProvideDiscussionsApiFactory.create(builder.discussionsModule, api));
        discussionTarget = DoubleCheck.provider(CommentTargetsModule_ProvideDiscussionTargetFactory.create(builder.commentTargetsModule, discussionsApi));
        // Comment targets keyed by target type. Only "discussion" exists, and commentWriter
        // receives the resolved map.
        commentTargetProviders = MapProviderFactory.<String, CommentTarget>builder(1).put("discussion", discussionTarget).build();
        commentTargets = MapFactory.create(commentTargetProviders);
        commentWriter = DoubleCheck.provider(DiscussionsModule_ProvideCommentWriterFactory.create(builder.discussionsModule, application, discussionsApi, cacheDir, commentTargets, networkExecutor, backgroundLooper, textFormatter, currentUserRepository, networkState));
        renderedDiscussionsRepository = DoubleCheck.provider(DiscussionsModule_ProvideRenderedDiscussionsRepositoryFactory.create(builder.discussionsModule, application, commentWriter, deviceInfo, friendsRepository, renderExecutor));
        // Built only from the rendered repository, so both discussion bindings share one rendered
        // instance.
        discussionsRepository = DoubleCheck.provider(DiscussionsModule_ProvideDiscussionsRepositoryFactory.create(builder.discussionsModule, renderedDiscussionsRepository));
        localeProvider = DoubleCheck.provider(LocaleModule_ProvideLocaleProviderFactory.create(builder.localeModule, application));
        profileRepository = DoubleCheck.provider(ProfileModule_ProvideProfileRepositoryFactory.create(builder.profileModule, api, networkExecutor, localeProvider));
        scheduledExecutorService = DoubleCheck.provider(ExecutorModule_ProvideScheduledExecutorServiceFactory.create(builder.executorModule));
        mediaDecodeExecutor = DoubleCheck.provider(ExecutorModule_ProvideMediaDecodeExecutorFactory.create(builder.executorModule));
        mediaLoadExecutor = DoubleCheck.provider(ExecutorModule_ProvideMediaLoadExecutorFactory.create(builder.executorModule));
        mediaCacheDir = DoubleCheck.provider(FilesModule_ProvideMediaCacheDirFactory.create(builder.filesModule, application));
        mediaManager = DoubleCheck.provider(MediaModule_ProvideMediaManagerFactory.create(builder.mediaModule, application, mediaDecodeExecutor, mediaLoadExecutor, httpClient, mediaCacheDir, deviceInfo, urlResolver));
        externalLoginRepository = DoubleCheck.provider(ExternalLoginModule_ProvideExternalLoginRepositoryFactory.create(builder.externalLoginModule, application, mainThreadExecutor, apiBatchExecutor));
        reactionsRepository = DoubleCheck.provider(ReactionsModule_ProvideReactionsRepositoryFactory.create(builder.reactionsModule, api, networkExecutor, imageLoader, currentUserRepository));
        emojiManager = DoubleCheck.provider(EmojiModule_ProvideEmojiManagerFactory.create(builder.emojiModule, smilesRepository, application, mainThreadExecutor));
        autoplaySettingItemFactory = DoubleCheck.provider(VideoSettingsModule_ProvideAutoplaySettingItemFactory.create(builder.videoSettingsModule));
        settingItemFactoryProviders = MapProviderFactory.<String, SettingItemFactory>builder(1).put("video_autoplay", autoplaySettingItemFactory).build();
        settingItemFactories = MapFactory.create(settingItemFactoryProviders);
        settingItemsProvider = DoubleCheck.provider(SettingsViewModule_ProvideSettingItemsProviderFactory.create(builder.settingsViewModule, settingItemFactories));
    }

    @Override
    public ThemeManager themeManager() {
        return themeManager.get();
    }

    @Override
    public HttpClient httpClient() {
        return httpClient.get();
    }

    @Override
    public TextFormatter textFormatter() {
        return textFormatter.get();
    }

    @Override
    public DeviceInfo deviceInfo() {
        return deviceInfo.get();
    }

    @Override
    public UrlResolver urlResolver() {
        return urlResolver.get();
    }

    @Override
    public Preferences preferences() {
        return preferences.get();
    }

    @Override
    public NetworkState networkState() {
        return networkState.get();
    }

    /**
     * Returns a new ActivityComponent on every call. Its objects still come from this component's
     * providers, so memoized bindings are shared across activities.
     */
    @Override
    public ActivityComponent activityComponent() {
        return new ActivityComponentImpl();
    }

    @Override
    public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Every subcomponent accessor creates a fresh instance with freshly built injectors. Memoized
     * bindings stay shared because the injectors capture this component's providers.
     */
    @Override
    public FriendsComponent friendsComponent() {
        return new FriendsComponentImpl();
    }

    @Override
    public UserComponent userComponent() {
        return new UserComponentImpl();
    }

    @Override
    public StreamComponent streamComponent() {
        return new StreamComponentImpl();
    }

    @Override
    public StreamViewsComponent streamViewsComponent() {
        return new StreamViewsComponentImpl();
    }

    @Override
    public PhotoComponent photoComponent() {
        return new PhotoComponentImpl();
    }

    @Override
    public FeedbackComponent feedbackComponent() {
        return new FeedbackComponentImpl();
    }

    @Override
    public CoreDependencies coreDependencies() {
        return new CoreDependenciesImpl();
    }

    @Override
    public DiscussionViewsComponent discussionViewsComponent() {
        return new DiscussionViewsComponentImpl();
    }

    @Override
    public DiscussionsComponent discussionsComponent() {
        return new DiscussionsComponentImpl();
    }

    @Override
    public ProfileComponent profileComponent() {
        return new ProfileComponentImpl();
    }

    @Override
    public PhotoViewsComponent photoViewsComponent() {
        return new PhotoViewsComponentImpl();
    }

    @Override
    public MyProfileComponent myProfileComponent() {
        return new MyProfileComponentImpl();
    }

    @Override
    public GifComponent gifComponent() {
        return new GifComponentImpl();
    }

    @Override
    public FirebaseComponent firebaseComponent() {
        return new FirebaseComponentImpl();
    }

    @Override
    public WriteCommentComponent writeCommentComponent() {
        return new WriteCommentComponentImpl();
    }

    @Override
    public ExternalLoginComponent externalLoginComponent() {
        return new ExternalLoginComponentImpl();
    }

    @Override
    public ReactionsComponent reactionsComponent() {
        return new ReactionsComponentImpl();
    }

    @Override
    public EmojiComponent emojiComponent() {
        return new EmojiComponentImpl();
    }

    @Override
    public VideoComponent videoComponent() {
        return new VideoComponentImpl();
    }

    @Override
    public SettingsComponent settingsComponent() {
        return new SettingsComponentImpl();
    }

    @Override
    public MenuComponent menuComponent() {
        return new MenuComponentImpl();
    }

    @Override
    public AuthManager authManager() {
        return authManager.get();
    }

    /**
     * Not memoized; each call may get a different ExecutorService from the module.
     */
    @Override
    public ExecutorService executorService() {
        return executorService.get();
    }

    @Override
    public Executor diskExecutor() {
        return diskExecutor.get();
    }

    /**
     * The memoized scheduler, distinct from networkScheduler.
     */
    @Override
    public Scheduler scheduler() {
        return scheduler.get();
    }

    /**
     * applicationKey is unmemoized, so each injection gets it from the module again.
     */
    private final class MenuComponentImpl extends MenuComponent {
        private MembersInjector<MenuFragment> menuFragmentMembersInjector;

        private MenuComponentImpl() {
            initialize();
        }

        private void initialize() {
            menuFragmentMembersInjector = MenuFragment_MembersInjector.create(AppComponentImpl.this.urlResolver, AppComponentImpl.this.authManager, AppComponentImpl.this.currentUserRepository, AppComponentImpl.this.applicationKey);
        }

        @Override
        public void inject(MenuFragment fragment) {
            menuFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * The view model and settingsRepository() share one memoized repository.
     */
    private final class SettingsComponentImpl extends SettingsComponent {
        private MembersInjector<SettingsViewModel> settingsViewModelMembersInjector;

        private SettingsComponentImpl() {
            initialize();
        }

        private void initialize() {
            settingsViewModelMembersInjector = SettingsViewModel_MembersInjector.create(AppComponentImpl.this.settingsRepository);
        }

        @Override
        public SettingItemsProvider settingItemsProvider() {
            return AppComponentImpl.this.settingItemsProvider.get();
        }

        @Override
        public void inject(SettingsViewModel model) {
            settingsViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public SettingsRepository settingsRepository() {
            return AppComponentImpl.this.settingsRepository.get();
        }
    }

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
     * All thirteen injectors capture the same memoized emojiManager, so every emoji view, adapter
     * and popup sees the instance emojiManager() returns.
     */
    private final class EmojiComponentImpl extends EmojiComponent {
        private MembersInjector<EmojiKeyboardView> emojiKeyboardViewMembersInjector;
        private MembersInjector<EmojiPageView> emojiPageViewMembersInjector;
        private MembersInjector<EmojiPagerAdapter> emojiPagerAdapterMembersInjector;
        private MembersInjector<EmojiGridAdapter> emojiGridAdapterMembersInjector;
        private MembersInjector<EmojiPopup> emojiPopupMembersInjector;
        private MembersInjector<EmojiTabsView> emojiTabsViewMembersInjector;
        private MembersInjector<StickersPageView> stickersPageViewMembersInjector;
        private MembersInjector<StickersPagerAdapter> stickersPagerAdapterMembersInjector;
        private MembersInjector<StickersGridAdapter> stickersGridAdapterMembersInjector;
        private MembersInjector<StickersTabView> stickersTabViewMembersInjector;
        private MembersInjector<StickerSetView> stickerSetViewMembersInjector;
        private MembersInjector<SimpleUrlImageView> simpleUrlImageViewMembersInjector;
        private MembersInjector<SmilesRecentsContainer> smilesRecentsContainerMembersInjector;

        private EmojiComponentImpl() {
            initialize();
        }

        private void initialize() {
            emojiKeyboardViewMembersInjector = EmojiKeyboardView_MembersInjector.create(AppComponentImpl.this.emojiManager);
            emojiPageViewMembersInjector = EmojiPageView_MembersInjector.create(AppComponentImpl.this.emojiManager);
            emojiPagerAdapterMembersInjector = EmojiPagerAdapter_MembersInjector.create(AppComponentImpl.this.emojiManager);
            emojiGridAdapterMembersInjector = EmojiGridAdapter_MembersInjector.create(AppComponentImpl.this.emojiManager);
            emojiPopupMembersInjector = EmojiPopup_MembersInjector.create(AppComponentImpl.this.emojiManager);
            emojiTabsViewMembersInjector = EmojiTabsView_MembersInjector.create(AppComponentImpl.this.emojiManager);
            stickersPageViewMembersInjector = StickersPageView_MembersInjector.create(AppComponentImpl.this.emojiManager);
            stickersPagerAdapterMembersInjector = StickersPagerAdapter_MembersInjector.create(AppComponentImpl.this.emojiManager);
            stickersGridAdapterMembersInjector = StickersGridAdapter_MembersInjector.create(AppComponentImpl.this.emojiManager);
            stickersTabViewMembersInjector = StickersTabView_MembersInjector.create(AppComponentImpl.this.emojiManager);
            stickerSetViewMembersInjector = StickerSetView_MembersInjector.create(AppComponentImpl.this.emojiManager);
            simpleUrlImageViewMembersInjector = SimpleUrlImageView_MembersInjector.create(AppComponentImpl.this.emojiManager);
            smilesRecentsContainerMembersInjector = SmilesRecentsContainer_MembersInjector.create(AppComponentImpl.this.emojiManager);
        }

        @Override
        public EmojiManager emojiManager() {
            return AppComponentImpl.this.emojiManager.get();
        }

        @Override
        public void inject(StickersPageView view) {
            stickersPageViewMembersInjector.injectMembers(view);
        }

        @Override
        public void inject(StickersPagerAdapter adapter) {
            stickersPagerAdapterMembersInjector.injectMembers(adapter);
        }

        @Override
        public void inject(StickersGridAdapter adapter) {
            stickersGridAdapterMembersInjector.injectMembers(adapter);
        }

        @Override
        public void inject(StickersTabView view) {
            stickersTabViewMembersInjector.injectMembers(view);
        }

        @Override
        public void inject(StickerSetView view) {
            stickerSetViewMembersInjector.injectMembers(view);
        }

        @Override
        public void inject(EmojiKeyboardView view) {
            emojiKeyboardViewMembersInjector.injectMembers(view);
        }

        @Override
        public void inject(EmojiPageView view) {
            emojiPageViewMembersInjector.injectMembers(view);
        }

        @Override
        public void inject(EmojiPagerAdapter adapter) {
            emojiPagerAdapterMembersInjector.injectMembers(adapter);
        }

        @Override
        public void inject(EmojiGridAdapter adapter) {
            emojiGridAdapterMembersInjector.injectMembers(adapter);
        }

        @Override
        public void inject(EmojiPopup popup) {
            emojiPopupMembersInjector.injectMembers(popup);
        }

        @Override
        public void inject(SimpleUrlImageView view) {
            simpleUrlImageViewMembersInjector.injectMembers(view);
        }

        @Override
        public void inject(SmilesRecentsContainer container) {
            smilesRecentsContainerMembersInjector.injectMembers(container);
        }
    }

    private final class ReactionsComponentImpl extends ReactionsComponent {
        private MembersInjector<UsersLikedViewModel> usersLikedViewModelMembersInjector;

        private ReactionsComponentImpl() {
            initialize();
        }

        private void initialize() {
            usersLikedViewModelMembersInjector = UsersLikedViewModel_MembersInjector.create(AppComponentImpl.this.reactionsRepository);
        }

        @Override
        public void inject(UsersLikedViewModel model) {
            usersLikedViewModelMembersInjector.injectMembers(model);
        }
    }

    private final class ExternalLoginComponentImpl extends ExternalLoginComponent {
        private MembersInjector<ExternalLoginViewModel> externalLoginViewModelMembersInjector;
        private MembersInjector<StartupWithExternalLoginViewModel> startupWithExternalLoginViewModelMembersInjector;

        private ExternalLoginComponentImpl() {
            initialize();
        }

        private void initialize() {
            externalLoginViewModelMembersInjector = ExternalLoginViewModel_MembersInjector.create(AppComponentImpl.this.appInfo, AppComponentImpl.this.externalLoginRepository);
            startupWithExternalLoginViewModelMembersInjector = StartupWithExternalLoginViewModel_MembersInjector.create(AppComponentImpl.this.authManager, AppComponentImpl.this.localSettings, AppComponentImpl.this.preferences, AppComponentImpl.this.mainThreadExecutor,
                    AppComponentImpl.this.externalLoginRepository);
        }

        @Override
        public void inject(ExternalLoginViewModel model) {
            externalLoginViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(StartupWithExternalLoginViewModel model) {
            startupWithExternalLoginViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * Uses the same memoized commentWriter that renderedDiscussionsRepository is built on.
     */
    private final class WriteCommentComponentImpl extends WriteCommentComponent {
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
     * Both services receive the memoized pushService, the same one pushNavigationHandler uses.
     */
    private final class FirebaseComponentImpl extends FirebaseComponent {
        private MembersInjector<FirebaseMessagingService> firebaseMessagingServiceMembersInjector;
        private MembersInjector<FirebaseInstanceIdService> firebaseInstanceIdServiceMembersInjector;

        private FirebaseComponentImpl() {
            initialize();
        }

        private void initialize() {
            firebaseMessagingServiceMembersInjector = FirebaseMessagingService_MembersInjector.create(AppComponentImpl.this.pushService);
            firebaseInstanceIdServiceMembersInjector = FirebaseInstanceIdService_MembersInjector.create(AppComponentImpl.this.pushService);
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
     * Mp4GifView receives the memoized mediaManager, whose executors and cache directory are also
     * memoized.
     */
    private final class GifComponentImpl extends GifComponent {
        private MembersInjector<MediaManager> mediaManagerMembersInjector;
        private MembersInjector<Mp4GifView> mp4GifViewMembersInjector;

        private GifComponentImpl() {
            initialize();
        }

        private void initialize() {
            mediaManagerMembersInjector = MediaManager_MembersInjector.create(AppComponentImpl.this.scheduledExecutorService);
            mp4GifViewMembersInjector = Mp4GifView_MembersInjector.create(AppComponentImpl.this.mediaManager);
        }

        /**
         * Sets scheduledExecutorService on whatever MediaManager the caller passes in, which need
         * not be the instance held by the mediaManager binding.
         */
        @Override
        public void inject(MediaManager manager) {
            mediaManagerMembersInjector.injectMembers(manager);
        }

        @Override
        public void inject(Mp4GifView view) {
            mp4GifViewMembersInjector.injectMembers(view);
        }
    }

    private final class MyProfileComponentImpl extends MyProfileComponent {
        private MembersInjector<MyProfileSettingsViewModel> myProfileSettingsViewModelMembersInjector;

        private MyProfileComponentImpl() {
            initialize();
        }

        private void initialize() {
            myProfileSettingsViewModelMembersInjector = MyProfileSettingsViewModel_MembersInjector.create(AppComponentImpl.this.authManager, AppComponentImpl.this.scheduler, AppComponentImpl.this.mainThreadExecutor, AppComponentImpl.this.localSettings);
        }

        @Override
        public void inject(MyProfileSettingsViewModel model) {
            myProfileSettingsViewModelMembersInjector.injectMembers(model);
        }
    }

    private final class PhotoViewsComponentImpl extends PhotoViewsComponent {
        private MembersInjector<PhotoFragment> photoFragmentMembersInjector;

        private PhotoViewsComponentImpl() {
            initialize();
        }

        private void initialize() {
            photoFragmentMembersInjector = PhotoFragment_MembersInjector.create(AppComponentImpl.this.deviceInfo, AppComponentImpl.this.imageLoader, AppComponentImpl.this.executorService);
        }

        @Override
        public void inject(PhotoFragment fragment) {
            photoFragmentMembersInjector.injectMembers(fragment);
        }
    }

    private final class ProfileComponentImpl extends ProfileComponent {
        private MembersInjector<UserProfileViewModel> userProfileViewModelMembersInjector;
        private MembersInjector<GroupProfileViewModel> groupProfileViewModelMembersInjector;
        private MembersInjector<FullProfileAppLinkViewModel> fullProfileAppLinkViewModelMembersInjector;

        private ProfileComponentImpl() {
            initialize();
        }

        private void initialize() {
            userProfileViewModelMembersInjector = UserProfileViewModel_MembersInjector.create(AppComponentImpl.this.profileRepository);
            groupProfileViewModelMembersInjector = GroupProfileViewModel_MembersInjector.create(AppComponentImpl.this.profileRepository);
            fullProfileAppLinkViewModelMembersInjector = FullProfileAppLinkViewModel_MembersInjector.create(AppComponentImpl.this.urlResolver, AppComponentImpl.this.mainThreadExecutor);
        }

        @Override
        public void inject(FullProfileAppLinkViewModel model) {
            fullProfileAppLinkViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(GroupProfileViewModel model) {
            groupProfileViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(UserProfileViewModel model) {
            userProfileViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * CommentsViewModel and DiscussionsViewModel use discussionsRepository. The other two use
     * renderedDiscussionsRepository, which backs it.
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

    private final class DiscussionViewsComponentImpl extends DiscussionViewsComponent {
        private MembersInjector<CommentsFragment> commentsFragmentMembersInjector;
        private MembersInjector<DiscussionsFragment> discussionsFragmentMembersInjector;
        private MembersInjector<DiscussionContentFragment> discussionContentFragmentMembersInjector;

        private DiscussionViewsComponentImpl() {
            initialize();
        }

        private void initialize() {
            commentsFragmentMembersInjector = CommentsFragment_MembersInjector.create(AppComponentImpl.this.deviceInfo, AppComponentImpl.this.networkState, AppComponentImpl.this.imageLoader);
            discussionsFragmentMembersInjector = DiscussionsFragment_MembersInjector.create(AppComponentImpl.this.deviceInfo, AppComponentImpl.this.networkState);
            discussionContentFragmentMembersInjector = DiscussionContentFragment_MembersInjector.create(AppComponentImpl.this.deviceInfo, AppComponentImpl.this.networkState, AppComponentImpl.this.imageLoader);
        }

        @Override
        public void inject(DiscussionContentFragment fragment) {
            discussionContentFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(CommentsFragment fragment) {
            commentsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(DiscussionsFragment fragment) {
            discussionsFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Has no state of its own; each coreDependencies() call returns a new view over five memoized
     * parent bindings.
     */
    private final class CoreDependenciesImpl extends CoreDependencies {
        @Override
        public ImageLoader imageLoader() {
            return AppComponentImpl.this.imageLoader.get();
        }

        @Override
        public SmilesRepository smilesRepository() {
            return AppComponentImpl.this.smilesRepository.get();
        }

        @Override
        public AuthManager authManager() {
            return AppComponentImpl.this.authManager.get();
        }

        @Override
        public NetworkState networkState() {
            return AppComponentImpl.this.networkState.get();
        }

        @Override
        public Scheduler scheduler() {
            return AppComponentImpl.this.scheduler.get();
        }
    }

    /**
     * All three view models share the memoized feedbackRepository that the push handler also
     * updates.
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
        public DeviceInfo deviceInfo() {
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

    private final class PhotoComponentImpl extends PhotoComponent {
        private MembersInjector<CurrentUserAlbumsViewModel> currentUserAlbumsViewModelMembersInjector;
        private MembersInjector<PhotoLayerViewModel> photoLayerViewModelMembersInjector;

        private PhotoComponentImpl() {
            initialize();
        }

        private void initialize() {
            currentUserAlbumsViewModelMembersInjector = CurrentUserAlbumsViewModel_MembersInjector.create(AppComponentImpl.this.photoRepository);
            photoLayerViewModelMembersInjector = PhotoLayerViewModel_MembersInjector.create(AppComponentImpl.this.photoRepository);
        }

        @Override
        public void inject(CurrentUserAlbumsViewModel model) {
            currentUserAlbumsViewModelMembersInjector.injectMembers(model);
        }

        @Override
        public void inject(PhotoLayerViewModel model) {
            photoLayerViewModelMembersInjector.injectMembers(model);
        }
    }

    /**
     * StreamFragment takes the unmemoized executorService; the other providers are memoized.
     */
    private final class StreamViewsComponentImpl extends StreamViewsComponent {
        private MembersInjector<StreamFragment> streamFragmentMembersInjector;
        private MembersInjector<StreamItemFragment> streamItemFragmentMembersInjector;

        private StreamViewsComponentImpl() {
            initialize();
        }

        private void initialize() {
            streamFragmentMembersInjector = StreamFragment_MembersInjector.create(AppComponentImpl.this.executorService, AppComponentImpl.this.deviceInfo, AppComponentImpl.this.imageLoader, AppComponentImpl.this.navigator, AppComponentImpl.this.streamRepository, AppComponentImpl.this.videoRepository,
                    AppComponentImpl.this.networkState);
            streamItemFragmentMembersInjector = StreamItemFragment_MembersInjector.create(AppComponentImpl.this.deviceInfo, AppComponentImpl.this.imageLoader, AppComponentImpl.this.videoRepository, AppComponentImpl.this.networkState);
        }

        @Override
        public void inject(StreamItemFragment fragment) {
            streamItemFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(StreamFragment fragment) {
            streamFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * StreamViewModel reads the rendered repository, while UnreadStreamViewModel reads the
     * underlying streamRepository.
     */
    private final class StreamComponentImpl extends StreamComponent {
        private MembersInjector<StreamViewModel> streamViewModelMembersInjector;
        private MembersInjector<UnreadStreamViewModel> unreadStreamViewModelMembersInjector;

        private StreamComponentImpl() {
            initialize();
        }

        private void initialize() {
            streamViewModelMembersInjector = StreamViewModel_MembersInjector.create(AppComponentImpl.this.renderedStreamRepository);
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
     * Shares every binding with the user component handed out by ActivityComponentImpl.
     */
    private final class UserComponentImpl extends UserComponent {
        private MembersInjector<CurrentUserViewModel> currentUserViewModelMembersInjector;
        private MembersInjector<LogoutViewModel> logoutViewModelMembersInjector;
        private MembersInjector<StartupViewModel> startupViewModelMembersInjector;

        private UserComponentImpl() {
            initialize();
        }

        private void initialize() {
            currentUserViewModelMembersInjector = CurrentUserViewModel_MembersInjector.create(AppComponentImpl.this.currentUserRepository);
            // cookieCleaner and scheduler are memoized, so every logout view model uses the same
            // instances.
            logoutViewModelMembersInjector = LogoutViewModel_MembersInjector.create(AppComponentImpl.this.application, AppComponentImpl.this.authManager, AppComponentImpl.this.mainThreadExecutor, AppComponentImpl.this.scheduler, AppComponentImpl.this.cookieCleaner);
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
     * The memoized friendsRepository is also used by both rendered repositories.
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
     * Per-activity component. BaseActivity gets the same five providers as MainActivity apart from
     * statsReporter.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        private MembersInjector<BaseActivity> baseActivityMembersInjector;

        private ActivityComponentImpl() {
            initialize();
        }

        private void initialize() {
            baseActivityMembersInjector = BaseActivity_MembersInjector.create(AppComponentImpl.this.appInfo, AppComponentImpl.this.authManager, AppComponentImpl.this.authInteractor, AppComponentImpl.this.preferences, AppComponentImpl.this.redirectUri);
        }

        @Override
        public OAuthComponent oauthComponent() {
            return new OAuthComponentImpl();
        }

        @Override
        public void inject(BaseActivity activity) {
            baseActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public UserComponent userComponent() {
            return new ActivityUserComponentImpl();
        }

        @Override
        public ThemeManager themeManager() {
            return AppComponentImpl.this.themeManager.get();
        }

        @Override
        public Navigator navigator() {
            return AppComponentImpl.this.navigator.get();
        }

        /**
         * Same bindings as the top-level UserComponentImpl, so a view model injected through
         * either receives the same instances.
         */
        private final class ActivityUserComponentImpl extends UserComponent {
            private MembersInjector<CurrentUserViewModel> currentUserViewModelMembersInjector;
            private MembersInjector<LogoutViewModel> logoutViewModelMembersInjector;
            private MembersInjector<StartupViewModel> startupViewModelMembersInjector;

            private ActivityUserComponentImpl() {
                initialize();
            }

            private void initialize() {
                currentUserViewModelMembersInjector = CurrentUserViewModel_MembersInjector.create(AppComponentImpl.this.currentUserRepository);
                logoutViewModelMembersInjector = LogoutViewModel_MembersInjector.create(AppComponentImpl.this.application, AppComponentImpl.this.authManager, AppComponentImpl.this.mainThreadExecutor, AppComponentImpl.this.scheduler, AppComponentImpl.this.cookieCleaner);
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
         * A new instance per oauthComponent() call. Both injectors read memoized parent bindings.
         */
        private final class OAuthComponentImpl extends OAuthComponent {
            private MembersInjector<OAuthViews.LoginWebView> loginWebViewMembersInjector;
            private MembersInjector<OkOAuthLoginActivity> okOAuthLoginActivityMembersInjector;

            private OAuthComponentImpl() {
                initialize();
            }

            private void initialize() {
                loginWebViewMembersInjector = OAuthViews_LoginWebView_MembersInjector.create(AppComponentImpl.this.appInfo);
                okOAuthLoginActivityMembersInjector = OkOAuthLoginActivity_MembersInjector.create(AppComponentImpl.this.urlResolver);
            }

            @Override
            public void inject(OkOAuthLoginActivity activity) {
                okOAuthLoginActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(OAuthViews.LoginWebView view) {
                loginWebViewMembersInjector.injectMembers(view);
            }
        }
    }

    /**
     * Holds module instances for build(). Only the six required modules have setters; every other
     * module is created with its no-arg constructor when build() runs.
     */
    public static final class Builder {
        private NavigationModule navigationModule;
        private FriendsModule friendsModule;
        private RenderSettingsModule renderSettingsModule;
        private ImagesModule imagesModule;
        private TempFilesModule tempFilesModule;
        private TimeModule timeModule;
        private VideoModule videoModule;
        private SettingsModule settingsModule;
        private PhotoModule photoModule;
        private SmilesModule smilesModule;
        private DiscussionsModule discussionsModule;
        private CommentTargetsModule commentTargetsModule;
        private LocaleModule localeModule;
        private ProfileModule profileModule;
        private MediaModule mediaModule;
        private ReactionsModule reactionsModule;
        private EmojiModule emojiModule;
        private VideoSettingsModule videoSettingsModule;
        private SettingsViewModule settingsViewModule;
        private AppModule appModule;
        private ExecutorModule executorModule;
        private ApiKeysModule apiKeysModule;
        private LiteModule liteModule;
        private UrlsModule urlsModule;
        private ApiModule apiModule;
        private ExternalLoginModule externalLoginModule;
        private OAuthModule oauthModule;
        private NetworkModule networkModule;
        private ApiBatchModule apiBatchModule;
        private ThemeModule themeModule;
        private AppInfoModule appInfoModule;
        private BuildConfigModule buildConfigModule;
        private LocalSettingsModule localSettingsModule;
        private PreferencesModule preferencesModule;
        private FilesModule filesModule;
        private FileStorageModule fileStorageModule;
        private FeedbackModule feedbackModule;
        private NotificationsModule notificationsModule;
        private PushHandlersModule pushHandlersModule;
        private PushModule pushModule;
        private AuthModule authModule;
        private HttpModule httpModule;
        private TextModule textModule;
        private CurrentUserModule currentUserModule;
        private StatsModule statsModule;

        /**
         * Private, so builders come only from AppComponentImpl.builder().
         */
        private Builder() {}

        /**
         * Required modules are checked in this order: appModule, urlsModule, buildConfigModule,
         * notificationsModule, statsModule, renderSettingsModule. Only the first missing one is
         * reported, by an IllegalStateException naming its class. Defaults are stored in this
         * builder, so a second build() reuses the same module instances but creates a new
         * component with its own singletons.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (executorModule == null) {
                executorModule = new ExecutorModule();
            }
            if (apiKeysModule == null) {
                apiKeysModule = new ApiKeysModule();
            }
            if (liteModule == null) {
                liteModule = new LiteModule();
            }
            if (urlsModule == null) {
                throw new IllegalStateException(UrlsModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            if (externalLoginModule == null) {
                externalLoginModule = new ExternalLoginModule();
            }
            if (oauthModule == null) {
                oauthModule = new OAuthModule();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (apiBatchModule == null) {
                apiBatchModule = new ApiBatchModule();
            }
            if (themeModule == null) {
                themeModule = new ThemeModule();
            }
            if (appInfoModule == null) {
                appInfoModule = new AppInfoModule();
            }
            if (buildConfigModule == null) {
                throw new IllegalStateException(BuildConfigModule.class.getCanonicalName() + " must be set");
            }
            if (localSettingsModule == null) {
                localSettingsModule = new LocalSettingsModule();
            }
            if (preferencesModule == null) {
                preferencesModule = new PreferencesModule();
            }
            if (filesModule == null) {
                filesModule = new FilesModule();
            }
            if (fileStorageModule == null) {
                fileStorageModule = new FileStorageModule();
            }
            if (feedbackModule == null) {
                feedbackModule = new FeedbackModule();
            }
            if (notificationsModule == null) {
                throw new IllegalStateException(NotificationsModule.class.getCanonicalName() + " must be set");
            }
            if (pushHandlersModule == null) {
                pushHandlersModule = new PushHandlersModule();
            }
            if (pushModule == null) {
                pushModule = new PushModule();
            }
            if (authModule == null) {
                authModule = new AuthModule();
            }
            if (httpModule == null) {
                httpModule = new HttpModule();
            }
            if (textModule == null) {
                textModule = new TextModule();
            }
            if (currentUserModule == null) {
                currentUserModule = new CurrentUserModule();
            }
            if (statsModule == null) {
                throw new IllegalStateException(StatsModule.class.getCanonicalName() + " must be set");
            }
            if (navigationModule == null) {
                navigationModule = new NavigationModule();
            }
            if (friendsModule == null) {
                friendsModule = new FriendsModule();
            }
            if (renderSettingsModule == null) {
                throw new IllegalStateException(RenderSettingsModule.class.getCanonicalName() + " must be set");
            }
            if (imagesModule == null) {
                imagesModule = new ImagesModule();
            }
            if (tempFilesModule == null) {
                tempFilesModule = new TempFilesModule();
            }
            if (timeModule == null) {
                timeModule = new TimeModule();
            }
            if (videoModule == null) {
                videoModule = new VideoModule();
            }
            if (settingsModule == null) {
                settingsModule = new SettingsModule();
            }
            if (photoModule == null) {
                photoModule = new PhotoModule();
            }
            if (smilesModule == null) {
                smilesModule = new SmilesModule();
            }
            if (discussionsModule == null) {
                discussionsModule = new DiscussionsModule();
            }
            if (commentTargetsModule == null) {
                commentTargetsModule = new CommentTargetsModule();
            }
            if (localeModule == null) {
                localeModule = new LocaleModule();
            }
            if (profileModule == null) {
                profileModule = new ProfileModule();
            }
            if (mediaModule == null) {
                mediaModule = new MediaModule();
            }
            if (reactionsModule == null) {
                reactionsModule = new ReactionsModule();
            }
            if (emojiModule == null) {
                emojiModule = new EmojiModule();
            }
            if (videoSettingsModule == null) {
                videoSettingsModule = new VideoSettingsModule();
            }
            if (settingsViewModule == null) {
                settingsViewModule = new SettingsViewModule();
            }
            // Every module field is non-null from here on. The component reads them only inside
            // its initialize.
            return new AppComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null module is rejected here with a NullPointerException rather than at build().
            // Calling a setter again replaces the earlier module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder urlsModule(UrlsModule urlsModule) {
            this.urlsModule = Preconditions.checkNotNull(urlsModule);
            return this;
        }

        public Builder statsModule(StatsModule statsModule) {
            this.statsModule = Preconditions.checkNotNull(statsModule);
            return this;
        }

        public Builder notificationsModule(NotificationsModule notificationsModule) {
            this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
            return this;
        }

        public Builder buildConfigModule(BuildConfigModule buildConfigModule) {
            this.buildConfigModule = Preconditions.checkNotNull(buildConfigModule);
            return this;
        }

        public Builder renderSettingsModule(RenderSettingsModule renderSettingsModule) {
            this.renderSettingsModule = Preconditions.checkNotNull(renderSettingsModule);
            return this;
        }
    }
}
