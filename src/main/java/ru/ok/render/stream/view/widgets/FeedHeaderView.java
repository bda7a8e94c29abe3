package ru.ok.render.stream.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.ok.ok_widgets.SingleAvatarView;
import ru.ok.render.stream.R;
import ru.ok.render.stream.model.StreamItemState;

/**
 * Header of a feed item: the authors' avatar, the header text (who did what), a caption such as the
 * date, an optional badge and an options button. A tap on the header goes to the listener's
 * onHeaderAction, a tap on the options button to onHeaderDismissView. Each child is optional in the
 * layout (ids avatar, feed_header_text, time, promo_label, feed_header_options_btn).
 */
public class FeedHeaderView extends LinearLayout implements View.OnClickListener {
    private SingleAvatarView avatarView;
    private TextView textView;
    private TextView captionView;
    private TextView badgeView;
    private View optionsView;

    private StreamItemState state;
    private FeedHeaderListener listener;

    public FeedHeaderView(Context context) {
        super(context);
    }

    public FeedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarView = findViewById(R.id.avatar);
        textView = findViewById(R.id.feed_header_text);
        captionView = findViewById(R.id.time);
        badgeView = findViewById(R.id.promo_label);
        optionsView = findViewById(R.id.feed_header_options_btn);
        setOnClickListener(this);
        if (optionsView != null) {
            optionsView.setOnClickListener(this);
        }
    }

    /**
     * Shows state and reports taps to listener, which may be null. A hidden state hides the header.
     */
    public void bind(StreamItemState state, FeedHeaderListener listener) {
        this.state = state;
        this.listener = listener;
        if (state == null || state.hidden) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (avatarView != null) {
            avatarView.setUsers(state.media != null ? state.media : state.items, null);
        }
        if (textView != null) {
            // The rendered text names the authors and the action; without it the title is shown.
            textView.setText(state.text != null ? state.text : state.title);
        }
        setTextOrHide(captionView, state.caption);
        // state.badge is the renderer's debug key ("6789-3 ft2"), not a label: the promo label stays hidden.
        setTextOrHide(badgeView, null);
        if (optionsView != null) {
            optionsView.setVisibility(listener != null ? VISIBLE : GONE);
        }
    }

    public StreamItemState getState() {
        return state;
    }

    public SingleAvatarView getAvatarView() {
        return avatarView;
    }

    public TextView getTextView() {
        return textView;
    }

    private static void setTextOrHide(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null || state == null) {
            return;
        }
        if (v == optionsView) {
            listener.onHeaderDismissView(this, state);
        } else {
            listener.onHeaderAction(this, state);
        }
    }
}
