package ru.ok.view.resources;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;

import ru.ok.discussion.DiscussionListener;
import ru.ok.b.discussion.Discussion;
import ru.ok.group.info.GroupInfo;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.domain.profile.LikesSource;
import ru.ok.domain.menu.MenuController;
import ru.ok.b.model.Photo;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.user.UserIdentity;
import ru.ok.b.user.UserInfo;
import ru.ok.b.videoserial.VideoListener;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.ok_widgets.actions.ActionWidget;
import ru.ok.ok_widgets.actions.CommentsWidgetListener;
import ru.ok.ok_widgets.actions.LikeWidget;
import ru.ok.ok_widgets.actions.LikeWidgetListener;
import ru.ok.render.stream.model.StreamItemState;
import ru.ok.render.stream.view.StreamRendererFactory;
import ru.ok.render.stream.view.widgets.FeedHeaderListener;
import ru.ok.render.stream.view.widgets.FeedHeaderView;
import ru.ok.view.click.ClickHandler;

public class StreamPresenter extends ClickHandler<Photo> implements CommentsWidgetListener, LikeWidgetListener,
        StreamRendererFactory, FeedHeaderListener {
    private final LikeInfoRepository actionController;
    private final MenuController menuController;
    
    public StreamPresenter(final Fragment fragment,
                           final PhotoNavigator sourceProvider,
                           final LikesSource likesSource,
                           final DiscussionListener strategy,
                           final VideoSelectListener videoSelectListener,
                           final UrlCallback callback,
                           final MenuController menuController,
                           final LikeInfoRepository actionController) {
        super(fragment, sourceProvider, likesSource, strategy, videoSelectListener, callback);
        this.actionController = actionController;
        this.menuController = menuController;
    }
    
    private void showActions(final ArrayList<UserIdentity> authors) {
        if (authors.size() == 1) {
            final UserIdentity author = authors.get(0);
            if (author instanceof UserInfo) {
                notifier.showUser(author.getId());
            } else if (author instanceof GroupInfo) {
                notifier.showGroup(author.getId());
            }
        } else if (authors.size() > 1) {
        }
    }
    
    @Override
    public VideoListener getFooterPresenter() {
        return null;
    }
    
    protected void onFeedAction(final Discussion discussion, final Photo item) {
        userNavigator.onDiscussionUpdated(discussion);
    }
    
    protected void onFeedAction(final LikeInfo likeInfo, final Photo item) {
        if (likeInfo.liked) {
            actionController.setLikeInfo(likeInfo);
        } else {
            actionController.unlike(likeInfo);
        }
    }
    
    protected void onFeedMenuAction(final LikeInfo likeInfo, final Discussion discussion, final Photo item) {
        if (likeInfo.likeId != null) {
            menuController.showMenu(likeInfo);
        }
    }
    
    @Override
    public final void onCommentsClick(final ActionWidget view, final Discussion discussion) {
        if (fragment.getActivity() != null) {
            final Photo item = (Photo) ((View) view).getTag(ResourceIds.ViewIds.tag_render_data);
            if (item != null) {
                onFeedAction(discussion, item);
            }
        }
    }
    
    @Override
    public final void onLikeClick(final LikeWidget view, final View countView, final LikeInfo likeInfo) {
        if (fragment.getActivity() != null) {
            final Photo item = (Photo) ((View) view).getTag(ResourceIds.ViewIds.tag_render_data);
            if (item != null) {
                onFeedAction(likeInfo, item);
            }
        }
    }
    
    @Override
    public final void onLikeCountClick(final LikeWidget view, final LikeInfo likeInfo, final Discussion discussion) {
        if (likeInfo.likeId != null && fragment.getActivity() != null) {
            final Photo item = (Photo) ((View) view).getTag(ResourceIds.ViewIds.tag_render_data);
            if (item != null) {
                onFeedMenuAction(likeInfo, discussion, item);
            }
        }
    }
    
    protected void onHeaderData(final StreamItemState data, final Photo item) {
        showActions(data.items);
    }
    
    @Override
    public final void onHeaderAction(final FeedHeaderView view, final StreamItemState data) {
        if (fragment.getActivity() != null) {
            final Photo item = (Photo) view.getTag(ResourceIds.ViewIds.tag_render_data);
            if (item != null) {
                onHeaderData(data, item);
            }
        }
    }
    
    @Override
    public View.OnClickListener getClickListener() {
        return null;
    }
    
    protected void onHeaderDismiss(final StreamItemState data, final Photo item) {
        showActions(data.items);
    }
    
    @Override
    public final void onHeaderDismissView(final FeedHeaderView view, final StreamItemState data) {
        if (fragment.getActivity() != null) {
            final Photo item = (Photo) view.getTag(ResourceIds.ViewIds.tag_render_data);
            if (item != null) {
                onHeaderDismiss(data, item);
            }
        }
    }
    
    @Override
    public FeedHeaderListener getHeaderHost() {
        return this;
    }
    
    @Override
    public LikeWidgetListener getGestureHost() {
        return this;
    }
    
    @Override
    public CommentsWidgetListener getMenuHost() {
        return this;
    }
}
