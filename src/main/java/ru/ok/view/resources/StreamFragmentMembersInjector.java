package ru.ok.view.resources;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.model.ItemRepository;
import ru.ok.retry.RetryScheduler;
import ru.ok.b.videoserial.VideoRepository;

public final class StreamFragmentMembersInjector implements MembersInjector<StreamFragment> {
    private final Provider<ExecutorService> executor;
    private final Provider<DisplayMetrics2> layoutFactory;
    private final Provider<LikeInfoRepository> actionController;
    private final Provider<RetryScheduler> pollingController;
    private final Provider<ItemRepository> streamDataSource;
    private final Provider<VideoRepository> videoSource;
    private final Provider<ConnectivityProvider> itemFactory;
    
    public StreamFragmentMembersInjector(final Provider<ExecutorService> executor,
                                         final Provider<DisplayMetrics2> layoutFactory,
                                         final Provider<LikeInfoRepository> actionController,
                                         final Provider<RetryScheduler> pollingController,
                                         final Provider<ItemRepository> streamDataSource,
                                         final Provider<VideoRepository> videoSource,
                                         final Provider<ConnectivityProvider> itemFactory) {
        assert executor != null;
        this.executor = executor;
        assert layoutFactory != null;
        this.layoutFactory = layoutFactory;
        assert actionController != null;
        this.actionController = actionController;
        assert pollingController != null;
        this.pollingController = pollingController;
        assert streamDataSource != null;
        this.streamDataSource = streamDataSource;
        assert videoSource != null;
        this.videoSource = videoSource;
        assert itemFactory != null;
        this.itemFactory = itemFactory;
    }
    
    public static MembersInjector<StreamFragment> create(final Provider<ExecutorService> executor,
                                                         final Provider<DisplayMetrics2> layoutFactory,
                                                         final Provider<LikeInfoRepository> actionController,
                                                         final Provider<RetryScheduler> pollingController,
                                                         final Provider<ItemRepository> streamDataSource,
                                                         final Provider<VideoRepository> videoSource,
                                                         final Provider<ConnectivityProvider> itemFactory) {
        return new StreamFragmentMembersInjector(executor, layoutFactory, actionController, pollingController, streamDataSource, videoSource, itemFactory);
    }

    @Override
    public void injectMembers(final StreamFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.executor = executor.get();
            instance.layoutFactory = layoutFactory.get();
            instance.actionController = actionController.get();
            instance.pollingController = pollingController.get();
            instance.streamDataSource = streamDataSource.get();
            instance.videoSource = videoSource.get();
            instance.itemFactory = itemFactory.get();
        }
    }
}
