package ru.ok.view.resources;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.videoserial.VideoRepository;

public final class StreamListViewMembersInjector implements MembersInjector<StreamListView> {
    private final Provider<DisplayMetrics2> layoutFactory;
    private final Provider<LikeInfoRepository> actionController;
    private final Provider<VideoRepository> videoSource;
    private final Provider<ConnectivityProvider> itemFactory;
    
    public StreamListViewMembersInjector(final Provider<DisplayMetrics2> layoutFactory,
                                         final Provider<LikeInfoRepository> actionController,
                                         final Provider<VideoRepository> videoSource,
                                         final Provider<ConnectivityProvider> itemFactory) {
        assert layoutFactory != null;
        this.layoutFactory = layoutFactory;
        assert actionController != null;
        this.actionController = actionController;
        assert videoSource != null;
        this.videoSource = videoSource;
        assert itemFactory != null;
        this.itemFactory = itemFactory;
    }
    
    public static MembersInjector<StreamListView> create(final Provider<DisplayMetrics2> layoutFactory,
                                                         final Provider<LikeInfoRepository> actionController,
                                                         final Provider<VideoRepository> videoSource,
                                                         final Provider<ConnectivityProvider> itemFactory) {
        return new StreamListViewMembersInjector(layoutFactory, actionController, videoSource, itemFactory);
    }

    @Override
    public void injectMembers(final StreamListView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.layoutFactory = layoutFactory.get();
            instance.actionController = actionController.get();
            instance.videoSource = videoSource.get();
            instance.itemFactory = itemFactory.get();
        }
    }
}
