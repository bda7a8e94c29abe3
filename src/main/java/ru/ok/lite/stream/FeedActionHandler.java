/*
 * Stream controller that records feed statistics through FeedStatLogger before handing each event
 * to the base presenter. Every override logs with the item's entityType and the item itself, then
 * calls super with the same arguments. The four click handlers log only when skipLog is false. The
 * comment, like, like-count and header callbacks always log.
 */
package ru.ok.lite.stream;

import android.app.Activity;
import android.support.v4.app.Fragment;

import ru.ok.discussion.DiscussionListener;
import ru.ok.b.discussion.Discussion;
import ru.ok.clicks.LinkClick;
import ru.ok.clicks.MoreClick;
import ru.ok.clicks.PhotoClick;
import ru.ok.clicks.VideoClick;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.model.Photo;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.domain.profile.LikesSource;
import ru.ok.core.reactions.LikesNavigator;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.lite.feedstat.FeedStatLogger;
import ru.ok.render.stream.model.StreamItemState;
import ru.ok.view.video.widget.ScreenSource;

public class FeedActionHandler extends FeedPlayerProvider {
    /**
     * All arguments, including the screen source, go straight to FeedPlayerProvider.
     */
    public FeedActionHandler(Fragment fragment, PhotoNavigator photoNavigator, LikesSource likesSource, DiscussionListener discussionListener, VideoSelectListener videoSelectListener, UrlCallback urlCallback, LikesNavigator headerNavigator, LikeInfoRepository likeInfoRepository, ScreenSource playerFactory) {
        super(fragment, photoNavigator, likesSource, discussionListener, videoSelectListener, urlCallback, headerNavigator, likeInfoRepository,playerFactory);
    }



    @Override
    protected void onLinkClick(Activity activity, LinkClick action, Photo media, boolean skipLog) {
        // skipLog only suppresses the statistic; the base click handling in super runs either way.
        if (!skipLog) {
            FeedStatLogger.logLinkExt(media.entityType, media, action.url);
        }
        super.onLinkClick(activity, action, media,skipLog);
    }

    @Override
    protected void onMoreClick(Activity activity, MoreClick action, Photo media, boolean skipLog) {
        if (!skipLog){
            FeedStatLogger.logMore(media.entityType, media);
        }
        super.onMoreClick(activity, action, media,skipLog);
    }

    @Override
    protected void onPhotoClick(Activity activity, PhotoClick action, Photo media, boolean skipLog) {
        if (!skipLog){
            // Logs the id of the clicked photo from the collage along with the feed item.
            FeedStatLogger.logCollage(media.entityType,media,action.photo.getId());
        }
        super.onPhotoClick(activity, action, media,skipLog);
    }


    @Override
    protected void onVideoClick(Activity activity, VideoClick action, Photo media, boolean skipLog) {
        if (!skipLog){
            // Logs the id of the video being played.
            FeedStatLogger.logVideoPlay(media.entityType,media,action.video.getId());
        }
        super.onVideoClick(activity, action, media,skipLog);
    }

    @Override
    protected void onFeedAction(Discussion item, Photo photo) {
        // Comment activity is logged with the discussion; the LikeInfo overload below logs a like
        // instead.
        FeedStatLogger.logComment(photo.entityType,photo,item);
        super.onFeedAction(item, photo);
    }
    @Override
    protected void onFeedAction(LikeInfo item, Photo photo) {
        FeedStatLogger.logLike(photo.entityType,photo,item);
        super.onFeedAction(item, photo);
    }
    @Override
    protected void onFeedMenuAction(LikeInfo item, Discussion comments, Photo photo) {
        // The menu action logs the like count, not the comments passed alongside it.
        FeedStatLogger.logLikeCount(photo.entityType,photo,item);
        super.onFeedMenuAction(item, comments, photo);
    }

    @Override
    protected void onHeaderData(StreamItemState state, Photo photo) {
        // Header data and header dismiss both log the same entity event, so these stats do not
        // tell the two apart.
        FeedStatLogger.logEntity(photo.entityType,photo);
        super.onHeaderData(state, photo);
    }    @Override
    protected void onHeaderDismiss(StreamItemState state, Photo photo) {
        FeedStatLogger.logEntity(photo.entityType,photo);
        super.onHeaderDismiss(state, photo);
    }
}
