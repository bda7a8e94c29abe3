/*
 * A load-more row view. It inflates either the layout named by its layout attribute or a default,
 * then shows a progress spinner and a message that follow the LoadMoreState it is given. It
 * observes that state only while attached to a window: setState registers at once only when
 * attached, and the attach and detach callbacks add and remove the observer. Each status change
 * then reaches updateState through update.
 */
package ru.ok.load_more;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Observable;
import java.util.Observer;

import ru.ok.widgets.MaterialProgressImageView;

public class LoadMoreView extends LinearLayout implements Observer {
     /**
      * Values matched against the list_orientation attribute; vertical is the default.
      */
     public static int ORIENTATION_VERTICAL = 0;
     public static int ORIENTATION_HORIZONTAL = 1;
     private final TextView messageView;
     private final MaterialProgressImageView progressView;
     /**
      * Follows window attachment so observer registration can match it.
      */
     private boolean attached = false;
     private boolean horizontal;
     private LoadMoreState state;

     public LoadMoreView(Context context) {
          this(context, null);
     }

     public LoadMoreView(Context context, AttributeSet attrs) {
          this(context, attrs, R.layout.load_more);
     }

     public LoadMoreView(Context context, AttributeSet attrs, int defLayoutId) {
          super(context, attrs);
          // The styled attributes are read and then recycled before inflation.
          TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadMoreView);
          int resId = a.getResourceId(R.styleable.LoadMoreView_layout, defLayoutId);
          int orientation = a.getInt(R.styleable.LoadMoreView_list_orientation, ORIENTATION_VERTICAL);
          a.recycle();
          LayoutInflater.from(context).inflate(resId, this, true);
          this.horizontal = orientation == ORIENTATION_HORIZONTAL;
          // Horizontal lists get wrap_content width and match_parent height; vertical lists get
          // match_parent width and wrap_content height.
          setLayoutParams(this.horizontal ? new ViewGroup.LayoutParams(-2, -1) : new ViewGroup.LayoutParams(-1, -2));
          setOrientation(1);
          setGravity(17);
          // The progress view is used without a null check, so the layout must provide it; the
          // message view may be absent and is checked in updateState.
          this.progressView = (MaterialProgressImageView) findViewById(R.id.load_more_progress);
          this.messageView = (TextView) findViewById(R.id.load_more_message);
     }

     private void updateState(LoadMoreState state) {
          // Status 2 shows and starts the spinner; any other status hides it and stops it.
          boolean loading = state.status == 2;
          this.progressView.setVisibility(loading ? 0 : 8);
          if (loading) {
               this.progressView.startSpinner();
          } else {
               this.progressView.stopSpinner();
          }
          int messageResId = getMessageResId(state);
          if (this.messageView == null) {
               return;
          }
          if (messageResId != 0) {
               MarginLayoutParams lp = (MarginLayoutParams) this.messageView.getLayoutParams();
               // While loading the message has no top margin; otherwise its top margin copies its
               // bottom margin.
               lp.topMargin = loading ? 0 : lp.bottomMargin;
               this.messageView.setText(getContext().getString(messageResId));
               this.messageView.setVisibility(0);
               return;
          }
          this.messageView.setText(null);
          this.messageView.setVisibility(8);
     }

     private int getMessageResId(LoadMoreState state) {
          // Status 1 shows load_more while the state is visible and load_more_done otherwise.
          // Statuses 2, 3 and 99 each have their own text, and any other status falls back to
          // load_more.
          switch (state.status) {
               case 1:
                    return state.visible ? R.string.load_more : R.string.load_more_done;
               case 2:
                    return R.string.load_now;
               case 3:
                    return R.string.no_internet;
               case 99:
                    return R.string.default_error;
               default:
                    return R.string.load_more;
          }
     }

     /**
      * Redraws even for the same state. When the state changes, the view stops observing the old
      * one and observes the new one only if attached; for example, a recycled view moved from the
      * top row to the bottom row stops following the top state.
      */
     public void setState(LoadMoreState state) {
          updateState(state);
          if (state != this.state) {
               if (this.state != null) {
                    this.state.deleteObserver(this);
               }
               if (!(state == null || !this.attached)) {
                    state.addObserver(this);
               }
               this.state = state;
          }
     }

     @Override
     protected void onAttachedToWindow() {
          super.onAttachedToWindow();
          this.attached = true;
          if (this.state != null) {
               // addObserver on an Observable skips an observer it already holds, so a
               // registration made in setState is not doubled here.
               this.state.addObserver(this);
          }
     }

     @Override
     protected void onDetachedFromWindow() {
          super.onDetachedFromWindow();
          this.attached = false;
          if (this.state != null) {
               this.state.deleteObserver(this);
          }
     }

     @Override
     protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);
     }

     @Override
     public void update(Observable observable, Object data) {
          // Runs on whatever thread called setStatus.
          updateState((LoadMoreState) observable);
     }
}
