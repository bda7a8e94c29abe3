/*
 * Renders like, reshare, comment and views actions and counters for one piece of content, turns
 * clicks on them into listener calls, and keeps the like counter current. The constructor reads
 * the layout attribute, inflates that layout, looks up the child views and builds a counter binder
 * for each counter view that exists. bindData or bind then push data into those binders and
 * refresh the separator. While attached, an observer on the repository's status stream rebinds the
 * like counter with animation when the shown like id reports a change. Subclasses can change the
 * layout, the counters, the like-count click target and the name display through protected hooks.
 */
package ru.ok.ok_widgets.actions;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.ok.b.config.AppComponent;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.BaseLikeInfo;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.likeinfo.LikeInfoWithId;
import ru.ok.model.state.LikeInfoState;
import ru.ok.core.reshare.LikeInfoStateProvider;
import ru.ok.drawable.PulseDrawable;
import ru.ok.ok_widgets.R;
import ru.ok.util.ViewUtils;

public class ActionWidgetsTwoLinesView extends RelativeLayout implements View.OnClickListener, ActionWidget {

    // Rebinds the like counter when the status of the shown like info changes.
    class LikeInfoObserver implements Observer<String> {

        @Override
        public void onChanged(String likeId) {
            // Changes for other like ids are ignored; the fresh info is re-read from the
            // repository and bound with animation, keeping the current author and name mode.
            if (likeInfo != null && TextUtils.equals(likeInfo.likeId, likeId)) {
                likeInfo = likeManager.like(likeInfo);
                likesCounter.bindWithAuthor(likeInfo, true, author, useLikeLayout());
                updateSeparator();
            }
        }
    }

    protected View contentView;

    /**
     * Pulse wrapper around the like action's left drawable, or null when the layout gives the
     * action none; handed to the likes counter so a like toggle can pulse.
     */
    protected final PulseDrawable likeIcon;

    /**
     * Resource id of the like count pattern, fixed by the constructor after attributes are read
     * and before the like counter is created.
     */
    protected int countFormat;

    /**
     * Filled by readAttributes, defaulting to the light content layout when the attribute is
     * absent.
     */
    protected int layoutId;

    /**
     * When null, bindData keeps the given reshare info unchanged instead of resolving it.
     */
    private final LikeInfoStateProvider infoProvider;

    /**
     * Null in the layout editor, which turns off both the re-read in bindData and status
     * observation.
     */
    protected final LikeInfoRepository likeManager;

    private LikeWidgetListener likeListener;

    private ReshareWidgetListener reshareListener;

    private CommentsWidgetListener commentsListener;

    private ViewsWidgetListener viewsListener;

    protected TextView likeAction;
    protected TextView reshareAction;
    protected TextView commentAction;

    /**
     * Counter views are looked up inside this layout; commentAction, commentCount and viewsCount
     * may be absent and are null-checked wherever they are used.
     */
    protected ViewGroup countersLayout;
    protected TextView reshareCount;
    protected TextView commentCount;
    protected TextView viewsCount;
    protected TextView likeCount;

    /**
     * Visibility is recomputed by updateSeparator from the like, reshare and views counts.
     */
    protected View separator;

    protected BaseLikeInfo commentsInfo;

    protected LikeInfo likeInfo;

    protected LikeInfoWithId viewsInfo;

    protected LikeInfoState reshareInfo;

    /**
     * commentsCounter and viewsCounter stay null when the layout lacks their views, so every use
     * checks them first.
     */
    protected LikesCounter likesCounter;
    private CounterBinder<BaseLikeInfo> commentsCounter;
    private CounterBinder<LikeInfoWithId> viewsCounter;
    private LikesCounter reshareCounter;

    /**
     * Carried by like-count, reshare-count and comment clicks; comment clicks are dropped while it
     * is null.
     */
    private Discussion discussion;

    /**
     * Set only by bindData and cleared by bind; sent with reshare clicks and preferred over the
     * reshare info's own key.
     */
    private String contentKey;

    /**
     * Created only outside edit mode; registered on attach and removed on detach.
     */
    private Observer<String> discussionObserver;

    /**
     * bind always resets it to null; bindData stores it for the like counter and the status
     * observer.
     */
    private Object author;

    public ActionWidgetsTwoLinesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Attributes must be read before inflation, because readAttributes chooses layoutId.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ActionWidgetsTwoLinesView, 0, 0);
        readAttributes(ta);
        ta.recycle();

        countFormat = R.string.like_count_format;

        // Fills every view field that the rest of the constructor reads.
        inflateContent(context, layoutId);

        // Index 0 is the left compound drawable; replacing it with a PulseDrawable wrapper lets
        // the like counter pulse the icon on toggle.
        final Drawable like = likeAction.getCompoundDrawables()[0];
        if (like != null) {
            likeIcon = new PulseDrawable(like, likeAction);
            likeAction.setCompoundDrawablesWithIntrinsicBounds(likeIcon, null, null, null);
        } else {
            likeIcon = null;
        }

        // Overridable hook that decides which view receives like-count clicks.
        setupLikeClick();
        likeAction.setOnClickListener(this);

        reshareCount.setOnClickListener(this);

        reshareAction.setOnClickListener(this);

        if (commentAction != null) {
            commentAction.setOnClickListener(this);
        }

        if (commentCount != null) {
            commentCount.setOnClickListener(this);
        }

        if (viewsCount != null) {
            viewsCount.setOnClickListener(this);
        }

        // Counters are built last because each factory reads the looked-up views and likeIcon.
        likesCounter = createLikesCounter(likeCount, likeAction, countFormat);
        commentsCounter = createCommentsCounter(commentCount, commentAction, R.string.simple_count_format);
        // The views counter has no extra view and no icon, so it never pulses.
        viewsCounter = viewsCount == null ? null : new CounterBinder<>(viewsCount, null, getResources().getString(R.string.simple_count_format), null);
        reshareCounter = createReshareCounter(reshareCount, reshareAction, R.string.reshare_count_format);

        // In the layout editor no repository is fetched and no observer is made, so attach and
        // detach skip observation.
        if (!isInEditMode()) {
            infoProvider = null;
            likeManager = AppComponent.Holder.instance.getRouter();
            discussionObserver = new LikeInfoObserver();
        } else {
            infoProvider = null;
            likeManager = null;
        }
    }

    /**
     * Overridable factory; the like action is the extra view, so its activated state follows liked
     * and likeIcon pulses when liked flips.
     */
    protected LikesCounter createLikesCounter(TextView likeCount, TextView likeAction, int likeCountFormat) {
        return new LikesCounter(
                likeCount,
                likeAction,
                getResources().getString(likeCountFormat),
                likeIcon
        );
    }

    protected void updateSeparator() {
        // The comment count does not affect the separator; it hides only when like, reshare and
        // views counts are all gone.
        ViewUtils.setVisibleOrGone(separator, !ViewUtils.allGone(likeCount, reshareCount, viewsCount));
    }

    /**
     * Counters are searched inside counters_layout, so a layout without that id makes the lookups
     * below throw a NullPointerException.
     */
    protected void inflateContent(Context context, int layoutId) {
        contentView = inflate(context, layoutId, this);
        countersLayout = (ViewGroup) findViewById(R.id.counters_layout);
        likeAction = (TextView) findViewById(R.id.like_action);
        reshareAction = (TextView) findViewById(R.id.reshare_action);
        commentAction = (TextView) findViewById(R.id.comment_action);
        reshareCount = (TextView) countersLayout.findViewById(R.id.reshare_count);
        commentCount = (TextView) countersLayout.findViewById(R.id.comment_count);
        viewsCount = (TextView) countersLayout.findViewById(R.id.views_count);
        likeCount = (TextView) countersLayout.findViewById(R.id.like_count);
        separator = countersLayout.findViewById(R.id.separator);
    }

    /**
     * Runs from the superclass constructor, so an override executes before any subclass field
     * initialisers.
     */
    protected void readAttributes(TypedArray ta) {
        layoutId = ta.getResourceId(R.styleable.ActionWidgetsTwoLinesView_layout, R.layout.action_widgets_view_content_light);
    }

    /**
     * Fields are assigned first because the counters, the click handler and the separator read
     * them; like info is swapped for the repository's version when a repository exists, and the
     * like counter is bound without animation.
     */
    public void bindData(String contentKey, LikeInfo likeInfo, Discussion discussion, LikeInfoState reshareInfo, Object author, LikeInfoWithId viewsInfo) {
        this.contentKey = contentKey;
        this.likeInfo = likeManager != null ? likeManager.like(likeInfo) : likeInfo;
        this.discussion = discussion;
        this.author = author;

        // Key choice: contentKey if set, else the reshare info's key, else null; bind passes a
        // null contentKey, so the reshare info's own key is used.
        final String resultKey = this.contentKey != null ? this.contentKey : reshareInfo != null ? reshareInfo.key : null;
        this.reshareInfo = reshareInfo == null || infoProvider == null ? reshareInfo : infoProvider.resolve(reshareInfo, resultKey);

        likesCounter.bindWithAuthor(this.likeInfo, false, author, useLikeLayout());

        // A null discussion gives null comments info, which hides the comment counter.
        commentsInfo = discussion != null ? new BaseLikeInfo(discussion.commentsCount, false, 0) : null;
        if (commentsCounter != null) {
            commentsCounter.bind(commentsInfo, false);
        }

        reshareCounter.bind(this.reshareInfo, false);

        // Views info is kept only when the layout has a views counter.
        if (viewsCounter != null) {
            this.viewsInfo = viewsInfo;
            viewsCounter.bind(this.viewsInfo, false);
            // Clickable only with a non-empty impression id, the same condition onClick checks
            // before notifying.
            viewsCount.setClickable(this.viewsInfo != null && !TextUtils.isEmpty(this.viewsInfo.impressionId));
        }
        updateSeparator();
    }

    @Override
    public void bind(LikeInfo likeInfo, Discussion discussion, LikeInfoState reshareInfo, LikeInfoWithId viewsInfo) {
        author = null;
        bindData(null, likeInfo, discussion, reshareInfo, author, viewsInfo);
    }

    /**
     * No icon, so reshare binding never pulses; as a LikesCounter it hides the reshare action when
     * the info allows neither like nor unlike.
     */
    protected LikesCounter createReshareCounter(TextView reshareCount, TextView reshareAction, int reshareCountFormat) {
        return new LikesCounter(
                reshareCount,
                reshareAction,
                getResources().getString(reshareCountFormat),
                null
        );
    }

    /**
     * Default routes like-count clicks to onClick via the like count view.
     */
    protected void setupLikeClick() {
        likeCount.setOnClickListener(this);
    }

    /**
     * Null when the layout has neither comment view; if only the action exists it serves as both
     * count view and extra view, so it shows the count text.
     */
    protected CounterBinder<BaseLikeInfo> createCommentsCounter(TextView commentCount, TextView commentsAction, int commentsCountFormat) {
        return commentCount != null || commentsAction != null ? new CounterBinder<>(
                commentCount == null ? commentsAction : commentCount,
                commentsAction,
                getResources().getString(commentsCountFormat),
                null) : null;
    }

    /**
     * Passed as showNames to the likes counter; false keeps the plain count text.
     */
    protected boolean useLikeLayout() {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        // observeForever is not tied to a lifecycle, so the removal in onDetachedFromWindow is
        // what stops callbacks.
        super.onAttachedToWindow();

        if (likeManager != null) {
            likeManager.observeStatus().observeForever(discussionObserver);
        }
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.like_count || id == R.id.like_layout) {
            if (likeListener != null && likeInfo != null) {
                likeListener.onLikeCountClick(this, likeInfo, discussion);
            }
        } else if (id == R.id.like_action) {
            if (likeListener != null && likeInfo != null) {
                likeListener.onLikeClick(this, v, likeInfo);
            }
        } else if (id == R.id.reshare_count) {
            if (reshareListener != null && reshareInfo != null) {
                reshareListener.onReshareWithDiscussionClick(this, reshareInfo, discussion, contentKey);
            }
        } else if (id == R.id.reshare_action) {
            if (reshareListener != null && reshareInfo != null) {
                reshareListener.onReshareClick(this, reshareInfo, contentKey);
            }
        } else if (id == R.id.comment_count || id == R.id.comment_action) {
            if (commentsListener != null && discussion != null) {
                commentsListener.onCommentsClick(this, discussion);
            }
        } else if (id == R.id.views_count) {
            if (viewsListener != null && viewsInfo != null && !TextUtils.isEmpty(viewsInfo.impressionId)) {
                viewsListener.onViewsClick(viewsInfo.impressionId);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (likeManager != null) {
            likeManager.observeStatus().removeObserver(discussionObserver);
        }
    }

    /**
     * Rebinds only the displayed count without animation; discussion and commentsInfo are
     * untouched, and nothing happens without a comments counter.
     */
    public void setCommentsCount(int count) {
        if (commentsCounter != null) {
            commentsCounter.bind(new BaseLikeInfo(count, false, 0), false);
        }
    }

    @Override
    public void setCommentsWidgetListener(CommentsWidgetListener commentsWidgetListener) {
        commentsListener = commentsWidgetListener;
    }

    /**
     * Changes only what clicks carry; no counter is rebound.
     */
    public void setDiscussion(Discussion discussion) {
        this.discussion = discussion;
    }

    @Override
    public void setLikeWidgetListener(LikeWidgetListener likeWidgetListener) {
        likeListener = likeWidgetListener;
    }

    public void setReshareWidgetListener(ReshareWidgetListener reshareListener) {
        this.reshareListener = reshareListener;
    }

    public void setViewsWidgetListener(ViewsWidgetListener viewsListener) {
        this.viewsListener = viewsListener;
    }
}
