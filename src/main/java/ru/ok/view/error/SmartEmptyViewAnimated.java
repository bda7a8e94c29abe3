/*
 * Shows either a centered progress indicator (state 1) or an error stub (state 2) made of an icon
 * inside a white ring, a title, a subtitle and a button. Setters store state, data, custom texts
 * or visibility and call updateViews, which sets which children are visible and fills in their
 * texts. onMeasure records the orientation in portrait, which onLayout and getButtonHeight read
 * afterwards, so a measure pass must come before layout. In portrait the children are stacked in a
 * centered column, and in landscape the icon sits left of the text column. Icon and button clicks
 * call the ButtonClickListener with the current data and error code.
 */
package ru.ok.view.error;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.ok.util.ViewUtils;

public final class SmartEmptyViewAnimated extends ViewGroup implements View.OnClickListener {
	/**
	 * All resource ids are 0, so the stub shows no icon or button, and the title and subtitle
	 * appear only when custom text is set.
	 */
	private static final StubViewData EMPTY_STUB_DATA = new StubViewData(0, 0, 0, 0);
	/**
	 * Width of the ring's white stroke, which onLayout also adds to the ring's radius.
	 */
	private final int backgroundStrokeWidth;
	private final Point iconSize;
	private final TextView buttonView;
	private final View iconBackgroundView;
	private final ImageView iconView;
	private final TextView subtitleView;
	private final TextView titleView;
	/**
	 * Space reserved for an INVISIBLE button in portrait; landscape reserves none.
	 */
	private final int buttonInvisibleHeight;
	private ButtonClickListener buttonClickListener;
	private CharSequence customDescription;
	private CharSequence customTitle;
	private View progressView;
	// 1 - progress, 2 - stub
	private int state;
	private StubViewData stubViewData;
	/**
	 * Stored alongside the data; only code 5 makes an icon click trigger a retry.
	 */
	private int errorCode;
	/**
	 * Refreshed on every onMeasure from the current configuration.
	 */
	private boolean portrait;
	private boolean animatedAppearance;

	public SmartEmptyViewAnimated(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.stubViewData = EMPTY_STUB_DATA;
		// Starts in the progress state, so a new view shows only the progress indicator until
		// setState(2).
		this.state = 1;
		this.iconSize = new Point();

		// With attach set to true the inflated views become direct children here, and they receive
		// MarginLayoutParams through generateLayoutParams. The margin helpers below cast to that
		// type.
		LayoutInflater.from(context).inflate(R.layout.empty_view_animated, this, true);

		progressView = findViewById(R.id.progress);
		iconView = findViewById(R.id.icon);
		iconBackgroundView = findViewById(R.id.icon_background);
		titleView = findViewById(R.id.title);
		subtitleView = findViewById(R.id.subtitle);
		buttonView = findViewById(R.id.button);
		buttonInvisibleHeight = getContext().getResources().getDimensionPixelSize(
				R.dimen.empty_view_button_invisible_height);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartEmptyViewAnimated);
		applyTextColor(titleView, a, R.styleable.SmartEmptyViewAnimated_titleColor);
		applyTextColor(subtitleView, a, R.styleable.SmartEmptyViewAnimated_subTitleColor);

		// -1 marks a missing attribute, which falls back to the dimension resource.
		int dimensionSize = a.getDimensionPixelSize(R.styleable.SmartEmptyViewAnimated_background_stroke_width, -1);
		this.backgroundStrokeWidth = dimensionSize == -1 ? getResources()
				.getDimensionPixelSize(R.dimen.empty_view_background_stroke_width) : dimensionSize;
		//set stroke width
		GradientDrawable shape = (GradientDrawable) iconBackgroundView.getBackground();
		// The cast requires the icon background to be a GradientDrawable, and the white stroke
		// draws the ring around the icon.
		shape.setStroke(backgroundStrokeWidth, Color.WHITE);
		a.recycle();

		iconView.setOnClickListener(this);
		// Applies the initial state 1, leaving only the progress view visible.
		updateViews();
	}

	@NonNull
	@Override public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Children declared in XML get margin-aware params, which getOuterHeight, getOuterWidth
		// and layoutChild rely on.
		return new MarginLayoutParams(getContext(), attrs);
	}

	public int getState() {
		return this.state;
	}

	public StubViewData getStubViewData() {
		return this.stubViewData;
	}

	private void updateViews() {
		int visibility = this.getVisibility();
		// While the view is not VISIBLE, only the icon image is cleared. setVisibility calls this
		// again when visibility changes, and that rebuilds the children.
		if (visibility != View.VISIBLE) {
			this.iconView.setImageDrawable(null);
		} else if (this.state == 1) {
			progressView.setVisibility(VISIBLE);
			iconView.setVisibility(GONE);
			iconBackgroundView.setVisibility(GONE);
			this.titleView.setVisibility(View.GONE);
			this.subtitleView.setVisibility(View.GONE);
			this.buttonView.setVisibility(View.GONE);
		} else if (this.state == 2) {

			progressView.setVisibility(GONE);

			titleView.setVisibility(VISIBLE);
			subtitleView.setVisibility(VISIBLE);

			// A zero icon id hides the icon and its ring together.
			if (stubViewData.iconResId != 0) {
				iconBackgroundView.setVisibility(VISIBLE);
				iconView.setVisibility(VISIBLE);
				iconView.setImageResource(stubViewData.iconResId);
			} else {
				iconBackgroundView.setVisibility(GONE);
				iconView.setVisibility(GONE);
				iconView.setImageDrawable(null);
			}
			// An AnimationDrawable icon is started explicitly each time the stub is shown.
			Drawable drawable = iconView.getDrawable();
			if (drawable instanceof AnimationDrawable) {
				((AnimationDrawable) drawable).start();
			}

			// Non-empty custom texts override the resource texts; a zero id with no custom text
			// hides the view.
			this.setTextOrHide(this.titleView, this.stubViewData.titleResId, this.customTitle);
			this.setTextOrHide(this.subtitleView, this.stubViewData.subtitleResId, this.customDescription);
			// The button has no custom text, so a zero id hides it.
			this.setTextResource(this.buttonView, this.stubViewData.buttonTextResId);

			if (animatedAppearance) {

				// The start offsets read getWidth() and the children's left positions, so they
				// need the view to have been laid out by the time this runs.
				ViewUtils.runOnPreDraw(this, new Runnable() {
					@Override
					public void run() {
						// The ring grows from 20% of its size and fades in over 500 ms.
						iconBackgroundView.setScaleX(.2f);
						iconBackgroundView.setScaleY(.2f);
						iconBackgroundView.setAlpha(0f);
						iconBackgroundView.animate().scaleX(1).scaleY(1).alpha(1f).setDuration(500).start();

						// Each text view starts shifted so that its left edge lies at this view's
						// right edge, then slides back to 0. For example, width 1080 and left 200
						// give a start offset of 880. Delays of 100 ms and 200 ms stagger the
						// title, then the subtitle and button.
						titleView.setTranslationX(getWidth() - titleView.getLeft());
						titleView.animate().translationX(0).setDuration(300).setStartDelay(100).start();

						subtitleView.setTranslationX(getWidth() - subtitleView.getLeft());
						subtitleView.animate().translationX(0).setDuration(300).setStartDelay(200).start();

						buttonView.setTranslationX(getWidth() - buttonView.getLeft());
						buttonView.animate().translationX(0).setDuration(300).setStartDelay(200).start();
						if (getVisibility() == View.VISIBLE) {
						}
					}
				});
			}
		}
	}

	/**
	 * No space is marked as used, so each text view may take the full specs; the button is
	 * measured only when VISIBLE.
	 */
	private void measureTextViews(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildWithMargins(titleView, widthMeasureSpec, 0, heightMeasureSpec, 0);
		measureChildWithMargins(subtitleView, widthMeasureSpec, 0, heightMeasureSpec, 0);
		if (buttonView.getVisibility() == VISIBLE) {
			measureChildWithMargins(buttonView, widthMeasureSpec, 0, heightMeasureSpec, 0);
		}
	}

	/**
	 * INVISIBLE reserves a fixed height in portrait and none in landscape. GONE yields 0 through
	 * getOuterHeight, and VISIBLE yields the margins plus the measured height.
	 */
	private int getButtonHeight() {
		if (buttonView.getVisibility() == INVISIBLE) {
			return portrait ? buttonInvisibleHeight : 0;
		} else return getOuterHeight(buttonView);
	}

	private void setTextResource(TextView view, int textResourceId) {
		this.setTextOrHide(view, textResourceId, null);
	}

	/**
	 * Priority is non-empty custom text first, then the resource id, where 0 means hide.
	 */
	private void setTextOrHide(TextView view, int textResourceId, CharSequence string) {
		if (!TextUtils.isEmpty(string)) {
			view.setText(string);
			view.setVisibility(VISIBLE);
		} else if (textResourceId == 0) {
			view.setVisibility(GONE);
		} else {
			view.setText(textResourceId);
			view.setVisibility(VISIBLE);
		}
	}

	private void applyTextColor(TextView textView, TypedArray a, int idx) {
		if (a.hasValue(idx)) {
			// The color is applied only when the attribute is present, so otherwise the text view
			// keeps the color from the layout.
			textView.setTextColor(a.getColor(idx, 0));
		}
	}

	/**
	 * Icon clicks retry only for error code 5 and only when a listener exists. Button clicks call
	 * the listener directly, because setButtonClickListener attaches this handler to the button
	 * only for a non-null listener.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if (this.stubViewData != null) {
			if (id == R.id.icon) {
				if (errorCode == 5 && buttonClickListener != null) {
					this.buttonClickListener.onRetry(this.stubViewData, errorCode);
				}
			} else if (id == R.id.button) {
				this.buttonClickListener.onRetry(this.stubViewData, errorCode);
			}
		}
	}

	protected void onLayout(boolean isChanged, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		// Progress state: center the progress view in the padded area. For example, width 1080, no
		// padding and a 120 px progress view give a left of 480.
		if (progressView.getVisibility() == VISIBLE) {
			height = height - getPaddingTop() - getPaddingBottom();
			width = width - getPaddingLeft() - getPaddingRight();

			l = getPaddingLeft() + (width - progressView.getMeasuredWidth()) / 2;
			t = getPaddingTop() + (height - progressView.getMeasuredHeight()) / 2;

			progressView.layout(l, t, l + progressView
					.getMeasuredWidth(), t + progressView.getMeasuredHeight());
		} else {
			int titleHeight = getOuterHeight(titleView);
			int subTitleHeight = getOuterHeight(subtitleView);
			int buttonHeight = getButtonHeight();
			int iconHeight = getOuterHeight(iconView);
			// The icon is square, so its height also serves as its width when centering it
			// horizontally.
			if (portrait) {
				int topMargin = centerVertically(height, titleHeight + iconHeight + subTitleHeight + buttonHeight);
				l = centerHorizontally(width, iconHeight);

				iconView.layout(l, topMargin, l + iconHeight, topMargin + iconHeight);
				// Each call returns the child's bottom plus its bottom margin as the next top, and
				// a hidden child returns the offset unchanged.
				topMargin = layoutCentered(titleView, width, topMargin + iconHeight);
				topMargin = layoutCentered(subtitleView, width, topMargin);
				layoutCentered(buttonView, width, topMargin);
			} else {
				int titleWidth = getOuterWidth(titleView);
				int subtitleWidth = getOuterWidth(subtitleView);
				int buttonWidth = getOuterWidth(buttonView);
				int maxTextWidth = Math.max(Math.max(titleWidth, subtitleWidth), buttonWidth);

				// Landscape places the icon and the widest text view side by side and centers that
				// row horizontally.
				int width1 = iconHeight + maxTextWidth;
				// l is reused here as the icon's top.
				l = centerVertically(height, iconHeight);
				int left = centerHorizontally(width, width1);

				iconView.layout(left, l, left + iconHeight, l + iconHeight);
				left = left + iconHeight;
				// Title and subtitle are shifted right by the button's left padding, while the
				// button itself starts at the icon's right edge.
				int textPadding = buttonView.getPaddingLeft();
				int contentHeight = titleHeight + subTitleHeight + buttonHeight;
				// Clamped at 0, so a text column taller than the view starts at the top rather
				// than above it.
				int top = Math.max(centerVertically(height, contentHeight), 0);

				top = layoutAt(titleView, left + textPadding, top);
				top = layoutAt(subtitleView, left + textPadding, top);
				top = layoutAt(buttonView, left, top);

			}
			// The ring radius is half of 76.5% of the icon size plus the stroke. For example, icon
			// 200 and stroke 4 give 153/2 = 76, plus 4 = 80, which is a 160 px square centered on
			// the icon.
			int iconRadius = (int) (iconHeight * 0.765f) / 2 + backgroundStrokeWidth;
			int centerX = (iconView.getLeft() + iconView.getRight()) / 2;
			int centerY = (iconView.getTop() + iconView.getBottom()) / 2;
			//Set mark's position
			iconBackgroundView.layout(centerX - iconRadius, centerY - iconRadius,
					centerX + iconRadius, centerY + iconRadius);
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int parentWidth;
		int parentHeight;
		Configuration configuration = getResources().getConfiguration();
		this.portrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
		// The subtitle is centered in portrait and start-aligned in landscape, since 8388611 is
		// the value of Gravity.START.
		this.subtitleView.setGravity(portrait ? Gravity.CENTER_HORIZONTAL : 8388611);

		int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);
		// With an unspecified height, the minimum height stands in for the available height.
		parentHeight = parentHeightMode == MeasureSpec.UNSPECIFIED ? ViewCompat
				.getMinimumHeight(this) : MeasureSpec.getSize(heightMeasureSpec);

		if (progressView.getVisibility() == VISIBLE) {
			// In the progress state the size is the largest of the spec size, the progress view's
			// size and the minimum size.
			measureChild(progressView, widthMeasureSpec, heightMeasureSpec);
			parentWidth = Math.max(ViewCompat.getMinimumWidth(this), Math
					.max(progressView.getMeasuredWidth(), parentWidth));
			parentHeight = Math.max(ViewCompat.getMinimumHeight(this), Math
					.max(progressView.getMeasuredHeight(), parentHeight));
			setMeasuredDimension(parentWidth, parentHeight);
		} else {
			measureTextViews(widthMeasureSpec, heightMeasureSpec);
			int titleHeight = getOuterHeight(titleView);
			int subtitleHeight = getOuterHeight(subtitleView);
			int buttonHeight = getButtonHeight();
			int parentContentHeight;
			int parentContentWidth;
			if (portrait) {
				int titleWidth = getOuterWidth(titleView);
				int subtitleWidth = getOuterWidth(subtitleView);
				int buttonWidth = getOuterWidth(buttonView);
				// With an unspecified height the icon may be as tall as the width; otherwise it
				// gets the height left after the texts and the button.
				int iconMaxHeight = parentHeightMode == MeasureSpec.UNSPECIFIED ? parentWidth : parentHeight - titleHeight - subtitleHeight - buttonHeight;
				measureIcon(parentWidth, iconMaxHeight);
				int iconHeight = getOuterHeight(iconView);
				parentContentWidth = Math.max(Math.max(Math.max(titleWidth, subtitleWidth), buttonWidth), iconHeight);
				parentContentHeight = titleHeight + subtitleHeight + buttonHeight + iconHeight;
			} else {
				// When the texts would overflow the height, the button's top margin is set to 0
				// and the texts are measured again. The change stays on the layout params, so
				// later measures also see a zero margin.
				if (titleHeight + subtitleHeight + buttonHeight > parentHeight) {
					MarginLayoutParams layoutParams = (MarginLayoutParams) buttonView.getLayoutParams();
					layoutParams.topMargin = 0;
				}

				measureTextViews(widthMeasureSpec, heightMeasureSpec);
				int titleWidth = getOuterWidth(titleView);
				int subtitleWidth = getOuterWidth(subtitleView);
				int buttonWidth = getOuterWidth(buttonView);
				// The icon gets the width that remains after the widest text view.
				measureIcon(parentWidth - Math.max(titleWidth, Math.max(subtitleWidth, buttonWidth)), parentHeight);
				int iconHeight = getOuterHeight(iconView);
				// The icon's height stands in for its width, because measureIcon makes the icon
				// square.
				parentContentWidth = Math.max(Math.max(titleWidth, subtitleWidth), buttonWidth) + iconHeight;
				parentContentHeight = Math.max(titleHeight + subtitleHeight + buttonHeight, iconHeight);
			}

			parentContentWidth += getPaddingLeft() + getPaddingRight();
			parentContentHeight += getPaddingTop() + getPaddingBottom();
			// Unspecified mode takes the content size, and other modes take the larger of the spec
			// size and the content size. Either result is raised to the minimum width.
			parentWidth = Math.max(parentWidthMode == MeasureSpec.UNSPECIFIED ? parentContentWidth : Math.max(parentWidth, parentContentWidth), ViewCompat.getMinimumWidth(this));
			parentHeight = Math.max(parentHeightMode == MeasureSpec.UNSPECIFIED ? parentContentHeight : Math.max(parentHeight, parentContentHeight), ViewCompat.getMinimumHeight(this));
			this.setMeasuredDimension(parentWidth, parentHeight);
		}

	}

	/**
	 * Returns the left offset that centers the content between the paddings. For example, width
	 * 1080, padding 16 on each side and content 200 give 16 + 848/2 = 440.
	 */
	private int centerHorizontally(int maxWidth, int contentWidth) {
		return this.getPaddingLeft() + (maxWidth - this.getPaddingLeft() - this.getPaddingRight() - contentWidth) / 2;
	}

	/**
	 * Same as centerHorizontally, applied to the top and bottom padding.
	 */
	private int centerVertically(int maxHeight, int contentHeight) {
		return this.getPaddingTop() + (maxHeight - this.getPaddingTop() - this.getPaddingBottom() - contentHeight) / 2;
	}

	/**
	 * Consumes every touch so that none is handed on to the parent; children still get clicks
	 * through their own listeners.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	public void setButtonClickListener(ButtonClickListener listener) {
		this.buttonClickListener = listener;
		this.buttonView.setOnClickListener(this.buttonClickListener == null ? null : this);
	}

	/**
	 * Empty text is ignored, so this setter cannot clear a custom description back to the resource
	 * text.
	 */
	public void setCustomDescription(CharSequence customDescription) {
		if (!TextUtils.isEmpty(customDescription)) {
			this.customDescription = customDescription;
			this.updateViews();
		}

	}

	public void setCustomTitle(CharSequence customTitle) {
		if (!TextUtils.isEmpty(customTitle)) {
			this.customTitle = customTitle;
			this.updateViews();
		}

	}

	public void setIsAnimatedAppearance(boolean animatedAppearance) {
		this.animatedAppearance = animatedAppearance;
	}

	/**
	 * Only a change of state calls updateViews. A value other than 1 or 2 leaves a visible view's
	 * children as they are.
	 */
	public void setState(int state) {
		if (this.state != state) {
			this.state = state;
			this.updateViews();
		}

	}

	/**
	 * The error code is stored even for equal data, but the views refresh only when the resource
	 * ids differ.
	 */
	public void setStubViewData(@NonNull StubViewData data, int errorCode) {
		this.errorCode = errorCode;
		if (this.stubViewData == null || !this.stubViewData.equals(data)) {
			this.stubViewData = data;
			this.updateViews();
		}

	}

	/**
	 * Refreshes on every change, so hiding clears the icon image and showing again rebuilds the
	 * children.
	 */
	public void setVisibility(int visibility) {
		if (this.getVisibility() != visibility) {
			super.setVisibility(visibility);
			this.updateViews();
		}

	}

	/**
	 * GONE children take no space, while INVISIBLE ones still count their margins and measured
	 * size.
	 */
	private static int getOuterHeight(View v) {
		if (v.getVisibility() == GONE) {
			return 0;
		} else {
			MarginLayoutParams margin = (MarginLayoutParams) v
					.getLayoutParams();
			return margin.topMargin + margin.bottomMargin + v
					.getMeasuredHeight();
		}
	}

	private static int getOuterWidth(View v) {
		if (v.getVisibility() == GONE) {
			return 0;
		} else {
			MarginLayoutParams margin = (MarginLayoutParams) v
					.getLayoutParams();
			return margin.leftMargin + margin.rightMargin + v.getMeasuredWidth();
		}
	}

	/**
	 * Places the child at its measured size, offset by its left and top margins. It returns the y
	 * just below its bottom margin, which serves as the next child's top.
	 */
	private int layoutChild(View v, int offsetX, int offsetY) {
		MarginLayoutParams lp = (MarginLayoutParams) v.getLayoutParams();
		int childTop = offsetY + lp.topMargin;
		int childLeft = offsetX + lp.leftMargin;
		int childBottom = childTop + v.getMeasuredHeight();
		v.layout(childLeft, childTop, childLeft + v.getMeasuredWidth(), childBottom);

		return childBottom + lp.bottomMargin;
	}

	/**
	 * Non-VISIBLE children are skipped and take no space here, even though getButtonHeight
	 * reserves space for an INVISIBLE button when centering.
	 */
	private int layoutAt(View v, int offsetX, int offsetY) {
		return v.getVisibility() == VISIBLE ? layoutChild(v, offsetX, offsetY) : offsetY;
	}

	private int layoutCentered(View v, int widthToCenterIn, int offsetY) {
		if (v.getVisibility() == VISIBLE) {
			int centeredOffset = centerHorizontally(widthToCenterIn, getOuterWidth(v));
			return layoutChild(v, centeredOffset, offsetY);
		} else {
			return offsetY;
		}
	}

	/**
	 * The cap divides the dimension by 0.765, the inverse of the ring factor in onLayout. For
	 * example, a 153 px dimension allows a 200 px icon, whose ring is then 153 px across plus the
	 * stroke.
	 */
	private void measureIcon(int maxWidth, int maxHeight) {
		int widthPadding = getPaddingLeft() + getPaddingRight();
		int heightPadding = getPaddingTop() + getPaddingBottom();
		int maxVisibleSize = (int) (getContext().getResources().getDimensionPixelSize(R.dimen.empty_view_max_visible_size) / 0.765f);
		// Each side is capped at both the available size and the maximum size plus that axis's
		// padding.
		int iconWidth = Math.min(maxWidth, maxVisibleSize + widthPadding);
		int iconHeight = Math.min(maxHeight, maxVisibleSize + heightPadding);

		// keep the icon square: use the smaller of the available sizes for both sides
		if (iconWidth - widthPadding > iconHeight - heightPadding) {
			iconWidth = iconHeight - heightPadding + widthPadding;
		} else {
			iconHeight = iconWidth - widthPadding + heightPadding;
		}

		// Example: available 300 by 200 with no padding and a cap of 250 gives sides of 250 and
		// 200, then an exact 200 by 200.
		measureChild(iconView, MeasureSpec.makeMeasureSpec(iconWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(iconHeight, MeasureSpec.EXACTLY));
	}

	/**
	 * Receives the current stub data and error code when the button, or the icon for error code 5,
	 * is clicked.
	 */
	public interface ButtonClickListener {
		void onRetry(@NonNull StubViewData data, int errorCode);
	}
}
