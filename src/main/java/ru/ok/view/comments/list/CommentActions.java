/*
 * Routes taps on a comment list to the injected collaborators. Group and user clicks pass an id to
 * commentManager, photo clicks go to PhotoNavigator with userManager, video clicks go to
 * photoManager, and like toggles go to likeManager. The same object serves as the click listener,
 * the like-widget listener (through asActionListener) and the SourceProvider, so view holders
 * share one instance for all three roles. Short and long clicks are handled the same way, since no
 * handler reads longClick.
 */
package ru.ok.view.comments.list;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.domain.profile.LikesSource;
import ru.ok.core.photo.PhotoManager;
import ru.ok.clicks.GroupClick;
import ru.ok.clicks.PhotoClick;
import ru.ok.clicks.UserClick;
import ru.ok.clicks.VideoClick;
import ru.ok.b.videoserial.VideoListener;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.ok_widgets.actions.LikeWidget;
import ru.ok.ok_widgets.actions.LikeWidgetListener;
import ru.ok.view.click.BaseClickListener;
import ru.ok.view.click.PhotoNavigator;
import ru.ok.view.click.SourceProvider;

public class CommentActions<TData> extends BaseClickListener<TData> implements LikeWidgetListener, SourceProvider {

	protected final LikesSource commentManager;
    private final LikeInfoRepository likeManager;
    protected final PhotoManager userManager;
	protected final VideoSelectListener photoManager;

    public CommentActions(Fragment activity, LikesSource commentManager, LikeInfoRepository likeManager,
                          PhotoManager userManager, VideoSelectListener photoManager) {
        super(activity);
		this.commentManager = commentManager;
        this.likeManager = likeManager;
        this.userManager = userManager;
		this.photoManager = photoManager;
	}

    @Override
    public VideoListener getSource() {
        // No VideoListener is supplied, so any caller asking this provider for a source receives
        // null.
        return null;
    }

	@Override
    protected void onGroupClick(Activity activity, GroupClick click, boolean longClick) {
        // click.group is dereferenced directly, so it must be non-null, and only its id reaches
        // commentManager.
        commentManager.openGroup(click.group.getId());
    }

    @Override
    protected void onPhotoClick(Activity activity, PhotoClick click, TData reference, boolean longClick) {
	    PhotoNavigator.openPhoto(activity, click, userManager);
    }

    @Override
    protected void onUserClick(Activity activity, UserClick click, boolean longClick) {
        commentManager.openUser(click.user.uid);
	}

	@Override
	protected void onVideoClick(Activity activity, VideoClick click, TData reference, boolean longClick) {
		photoManager.onVideoSelected(click.video);
	}

	/**
	 * Returns this same instance, so every LikesView wired through it reports to the fragment and
	 * likeManager held here.
	 */
	public LikeWidgetListener asActionListener() {
		return this;
	}

	@Override
	public void onLikeClick(LikeWidget widget, View view, LikeInfo likeInfo) {
        // The like change is sent to the repository only when fragment.getActivity() is non-null; otherwise the
        // click has no effect.
        if (fragment.getActivity() != null) {
            // The branch follows likeInfo.liked exactly as the widget delivers it. True hands the
            // whole LikeInfo to setLikeInfo, false passes it to unlike, and each accepted click
            // makes one repository call.
            if (likeInfo.liked) {
                likeManager.setLikeInfo(likeInfo);
            } else {
                likeManager.unlike(likeInfo);
            }
        }
	}


    @Override
    public void onLikeCountClick(LikeWidget widget, LikeInfo likeInfo, Discussion discussion) {
        // do nothing
    }
}
