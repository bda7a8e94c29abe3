/*
 * Builds the player component from seven providers and uses them to fill the fields of the feed
 * fragment and of the feed lists. Callers set every provider on the Builder, call build(), then
 * pass each fragment to bindView and each list to bindItem. Each setter rejects null at once, and
 * build() checks that every provider was set before it creates the component. The component keeps
 * one members injector per target type and reuses it for every bind.
 */
package ru.ok.view.player.di;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.model.ItemRepository;
import ru.ok.b.videoserial.VideoRepository;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.retry.RetryScheduler;
import ru.ok.view.resources.StreamFragment;
import ru.ok.view.resources.StreamFragmentMembersInjector;
import ru.ok.view.resources.StreamListView;
import ru.ok.view.resources.StreamListViewMembersInjector;
import ru.ok.view.x.presenter.ComponentHost;

/**
 * The player component the program builds: it binds the feed fragment and the feed lists. Each
 * injection calls get() on every provider again.
 */
public final class PlayerComponentImpl extends ComponentHost {
    /**
     * Created once in initialize and reused for each bind call.
     */
    private MembersInjector<StreamFragment> streamFragmentMembersInjector;
    private MembersInjector<StreamListView> streamListViewMembersInjector;

    /**
     * Only Builder.build reaches this, after every provider has been checked.
     */
    private PlayerComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The fragment injector takes all seven providers; the list injector takes only display
     * metrics, like info, video repository and connectivity.
     */
    private void initialize(Builder builder) {
        this.streamFragmentMembersInjector = StreamFragmentMembersInjector.create(builder.executorServiceProvider,
                builder.displayMetricsProvider, builder.likeInfoRepositoryProvider, builder.retrySchedulerProvider,
                builder.itemRepositoryProvider, builder.videoRepositoryProvider, builder.connectivityProvider);
        this.streamListViewMembersInjector = StreamListViewMembersInjector.create(builder.displayMetricsProvider,
                builder.likeInfoRepositoryProvider, builder.videoRepositoryProvider, builder.connectivityProvider);
    }

    @Override
    public void bindView(StreamFragment streamFragment) {
        // Fills the fragment's injected members from the providers held by this component.
        streamFragmentMembersInjector.injectMembers(streamFragment);
    }

    @Override
    public void bindItem(StreamListView listView) {
        streamListViewMembersInjector.injectMembers(listView);
    }

    /**
     * Every provider must be set before build().
     */
    public static final class Builder {
        private Provider<ExecutorService> executorServiceProvider;
        private Provider<DisplayMetrics2> displayMetricsProvider;
        private Provider<LikeInfoRepository> likeInfoRepositoryProvider;
        private Provider<RetryScheduler> retrySchedulerProvider;
        private Provider<ItemRepository> itemRepositoryProvider;
        private Provider<VideoRepository> videoRepositoryProvider;
        private Provider<ConnectivityProvider> connectivityProvider;

        private Builder() {
        }

        /**
         * Checks run in the order the providers are declared, so only the first missing one is
         * reported: with only the executor and display metrics set, the message names
         * LikeInfoRepository.
         */
        public PlayerComponent build() {
            check(executorServiceProvider, ExecutorService.class);
            check(displayMetricsProvider, DisplayMetrics2.class);
            check(likeInfoRepositoryProvider, LikeInfoRepository.class);
            check(retrySchedulerProvider, RetryScheduler.class);
            check(itemRepositoryProvider, ItemRepository.class);
            check(videoRepositoryProvider, VideoRepository.class);
            check(connectivityProvider, ConnectivityProvider.class);
            return new PlayerComponentImpl(this);
        }

        /**
         * The message uses the canonical class name, e.g. "ru.ok.b.likeinfo.LikeInfoRepository
         * provider must be set".
         */
        private static void check(Provider<?> provider, Class<?> type) {
            if (provider == null) {
                throw new IllegalStateException(type.getCanonicalName() + " provider must be set");
            }
        }

        /**
         * Each setter throws on a null provider at once, and setting the same provider again keeps
         * the last value; the builder is returned so calls can chain.
         */
        public Builder executorService(Provider<ExecutorService> provider) {
            this.executorServiceProvider = Preconditions.checkNotNull(provider);
            return this;
        }

        public Builder displayMetrics(Provider<DisplayMetrics2> provider) {
            this.displayMetricsProvider = Preconditions.checkNotNull(provider);
            return this;
        }

        public Builder likeInfoRepository(Provider<LikeInfoRepository> provider) {
            this.likeInfoRepositoryProvider = Preconditions.checkNotNull(provider);
            return this;
        }

        public Builder retryScheduler(Provider<RetryScheduler> provider) {
            this.retrySchedulerProvider = Preconditions.checkNotNull(provider);
            return this;
        }

        public Builder itemRepository(Provider<ItemRepository> provider) {
            this.itemRepositoryProvider = Preconditions.checkNotNull(provider);
            return this;
        }

        public Builder videoRepository(Provider<VideoRepository> provider) {
            this.videoRepositoryProvider = Preconditions.checkNotNull(provider);
            return this;
        }

        public Builder connectivity(Provider<ConnectivityProvider> provider) {
            this.connectivityProvider = Preconditions.checkNotNull(provider);
            return this;
        }
    }
}
