/*
 * Shows a post's action counters, with a brief intro state first. On attach, if the likes counter
 * knows a liking author and its summary fits, the counters are hidden and that name is shown with
 * a phrase and a larger avatar. Two seconds later a weakly held Handler calls animateOut. That
 * slides the counters layout down while fading it out, restores the regular counters through
 * updateViews, and slides it back in. Without such an author, updateViews runs at once; detaching
 * drops any queued messages.
 */
package ru.ok.ok_widgets.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import ru.ok.ok_widgets.R;
import ru.ok.util.DisplayUtils;
import ru.ok.util.ViewUtils;
import ru.ok.widgets.image.ImageUrlView;

public class ActionWidgetsTwoLinesNewView extends ActionWidgetsTwoLinesView implements View.OnClickListener, ActionWidget {

	private ViewGroup actionLayout;
	private View likeIcon2;
	private ViewGroup likeLayout;
	private ImageUrlView selfAvatar;
	private ImageUrlView avatar;
	/**
	 * Holds the view only weakly, so a queued delayed message does not keep a detached view alive;
	 * once the view is collected, handleMessage does nothing.
	 */
	private WeakViewHandler handler = new WeakViewHandler(this);
	/**
	 * Keeps the divider visible in updateSeparator even when no counter is shown; a change takes
	 * effect on the next updateSeparator call.
	 */
	private boolean hasTopDivider;

	public ActionWidgetsTwoLinesNewView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	private static final int START_ANIMATE = 100;
	private static final int STOP_ANIMATE = 101;

	private static class WeakViewHandler extends Handler {

		WeakReference<ActionWidgetsTwoLinesNewView> viewRef;

		public WeakViewHandler(ActionWidgetsTwoLinesNewView view) {
			viewRef = new WeakReference<>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ActionWidgetsTwoLinesNewView view = viewRef.get();
			if (view != null)
				switch (msg.what) {
					case STOP_ANIMATE:
						view.animateOut();
						break;
					case START_ANIMATE:
						view.startAnimator();
						break;
				}

		}
	}

	/**
	 * Removing queued messages with the same code first leaves at most one queued. Callers pass a
	 * Message whose what equals message, as onAttachedToWindow does with Message.obtain.
	 */
	private void sendDelayedMessage(int message, Message extra, int delayMillis){
		handler.removeMessages(message);
		handler.sendMessageDelayed(extra, delayMillis);
	}

	@Override
	protected LikesCounter createLikesCounter(TextView textView, TextView textCounter, int pluralsStatus) {
		// Resolves pluralsStatus to a string here and hands the counter this layout's avatar and
		// second like icon views.
		return new LikesCounter(textView, textCounter, avatar, likeIcon2, getResources().getString(pluralsStatus), likeIcon);
	}

	private void updateViews(){
		// Cancels a queued STOP_ANIMATE, so a later timer cannot replay the slide-out after the
		// counters are already restored.
		handler.removeMessages(STOP_ANIMATE);
		selfAvatar.setVisibility(GONE);
		setActiveLineAvatarState(false);
		// Likes count only when likeCount is already visible. Counters are only switched to
		// VISIBLE here, never hidden; viewsCount alone can go either way.
		boolean showLikes = likeInfo != null && likeInfo.count > 0 && likeCount.getVisibility() == VISIBLE;
		boolean showComments = commentsInfo != null && commentsInfo.count > 0 && commentCount != null;
		if (reshareInfo != null && reshareInfo.count > 0){
			reshareCount.setVisibility(VISIBLE);
		}
		if (showComments){
			commentCount.setVisibility(VISIBLE);
		}
		if (showLikes){
			likeCount.setText(likesCounter.getText());
			likeIcon2.setVisibility(VISIBLE);
			if (likeInfo.self){
				selfAvatar.setVisibility(VISIBLE);
			}
		}else if (likeInfo == null){
			likeIcon2.setVisibility(GONE);
			avatar.setVisibility(GONE);
		}
		ViewUtils.setVisibleOrGone(viewsCount, viewsInfo != null && viewsInfo.count > 0);
		// Runs last so each container's visibility follows the children just set.
		updateSeparator();
	}

	private void startAnimator(){
		// Plays the like icon animation only for a like that is not the user's own.
		if (likeInfo != null && !likeInfo.self){
			likeIcon.start();
		}
	}

	private void setActiveLineAvatarState(boolean show){
		// Active line gives a 20dp avatar flush left; otherwise 16dp with a -5dp left margin. The
		// cast requires the avatar's parent to be a RelativeLayout, and the params object is
		// changed in place.
		int size = show ? 20 : 16;
		int margin = show ? 0 : -5;
		Context context = getContext();
		int px = (int)DisplayUtils.dpToPx(context, size);
		int marginPx = (int)DisplayUtils.dpToPx(context, margin);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
		params.width = px;
		params.height = px;
		params.leftMargin = marginPx;
	}

	/**
	 * Intro state: hides every counter and icon except the like text, enlarges the avatar, and
	 * writes the liker name plus a phrase into likeCount. likeInfo must be non-null, since its
	 * fields are read.
	 */
	private void setFirstState(String name){
		reshareCount.setVisibility(GONE);
		ViewUtils.setVisibilitySafe(viewsCount, GONE);
		likeIcon2.setVisibility(GONE);
		selfAvatar.setVisibility(GONE);
		if (commentCount != null){
			commentCount.setVisibility(GONE);
		}
		setActiveLineAvatarState(true);
		name += " ";
		String thinkCool;
		// Example: an own like with count 2 picks think_cool_you. An own like with count 3, or
		// someone else's with count 2, picks think_cool_multiple. A single like from someone else
		// picks think_cool.
		if (likeInfo.self && likeInfo.count <= 2){
			thinkCool = getResources().getString(	R.string.think_cool_you);
		}else if (likeInfo.count > 1){
			thinkCool = getResources().getString(	R.string.think_cool_multiple);
		}else{
			thinkCool = getResources().getString(	R.string.think_cool);
		}
		thinkCool = name + thinkCool;
		likeCount.setText(thinkCool);
		updateSeparator();
	}

	@Override
	protected void updateSeparator() {
		super.updateSeparator();
		// Each container is shown only while at least one of its children is visible; the divider
		// also stays when hasTopDivider is set.
		ViewUtils.setVisibleOrGone(likeLayout , ViewUtils.countVisibleChildren(likeLayout) > 0);
		boolean showCounters = ViewUtils.countVisibleChildren(countersLayout) > 0;
		ViewUtils.setVisibleOrGone(findViewById(R.id.divider), showCounters || hasTopDivider);
		ViewUtils.setVisibleOrGone(countersLayout, showCounters);
	}

	@Override
	protected void readAttributes(TypedArray typedArray) {
		// Only the layout id is read, falling back to the light full layout; super is not called.
		layoutId = typedArray.getResourceId(R.styleable.ActionWidgetsTwoLinesView_layout,
				R.layout.action_widgets_view_content_light_full);
	}

	@Override
	protected void inflateContent(Context context, int layoutId) {
		// Views are looked up only after super has inflated layoutId, since findViewById needs the
		// inflated children.
		super.inflateContent(context, layoutId);
		actionLayout = (ViewGroup) findViewById(R.id.action_layout);
		countFormat = R.string.simple_count_format;
		likeIcon2 = findViewById(R.id.like_icon);
		ViewCompat.setBackground(likeIcon2, ContextCompat.getDrawable(context, R.drawable.like_circle));
		selfAvatar = (ImageUrlView) findViewById(R.id.self_avatar);
		avatar = (ImageUrlView) findViewById(R.id.avatar);
		likeLayout = (ViewGroup) findViewById(R.id.like_layout);
	}

	@Override
	protected LikesCounter createReshareCounter(TextView reshare, TextView reshareCount, int countFormat) {
		// Ignores the given countFormat and always uses simple_count_format.
		return super.createReshareCounter(reshare, reshareCount, R.string.simple_count_format);
	}

	@Override
	protected void setupLikeClick() {
		// Layouts without like_layout fall back to making likeCount itself clickable.
		if (likeLayout != null){
			likeLayout.setOnClickListener(this);
		}else{
			likeCount.setOnClickListener(this);
		}
	}

	protected void animateOut(){
		// Example: a height of 90 gives an offset of 30. The layout moves 30 down while fading to
		// 0, then is placed 30 above its start and slides 30 down back to it while fading in.
		final int offset = countersLayout.getHeight() / 3;
		countersLayout.animate()
				.setInterpolator(new AccelerateInterpolator())
				.translationYBy(offset)
				.alpha(0)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						countersLayout.setAlpha(0);
						// Jumps up by twice the offset, so the fade-in slide of one offset ends
						// back where the layout began.
						countersLayout.setY(countersLayout.getY() - offset * 2);
						updateViews();
						countersLayout.animate()
								.setInterpolator(new DecelerateInterpolator())
								.translationYBy(offset)
								.alpha(1)
								.setListener(null)
								.start();
					}
				}).start();
	}

	@Override
	protected boolean useLikeLayout() {
		return true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Checked on every attach: the friend line shows only while a liking author is known and
		// the names summary fits (is not truncated).
		if (likesCounter.hasAuthor() && !likesCounter.isTruncated()){
			setFirstState(likesCounter.getSummary());
			// After 2000 ms the handler calls animateOut, which swaps the intro line for the
			// counters.
			sendDelayedMessage(STOP_ANIMATE, Message.obtain(handler, STOP_ANIMATE), 2000);
		}else{
			updateViews();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops queued messages so no animation or view update runs on a detached view.
		handler.removeMessages(STOP_ANIMATE);
		handler.removeMessages(START_ANIMATE);
	}

	public void setHasTopDivider(boolean hasTopDivider) {
		this.hasTopDivider = hasTopDivider;
	}
}
