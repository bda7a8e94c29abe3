/*
 * Tracks whether the top and bottom load-more rows exist, maps adapter positions to data
 * positions, and decides when to ask the listener for more items. A row is active only when the
 * config allows that side and the row is enabled. Toggling a row reports back through
 * LoadMoreCallback so the adapter can insert or remove it. Each side's LoadMoreState carries the
 * status, visibility and enabled flags that gate loading and drive the row's view.
 */
package ru.ok.load_more;

public class LoadMoreController {
     final LoadMoreConfig config;
     /**
      * Null when the config leaves that side off; every read is guarded by isTopActive,
      * isBottomActive or a null check.
      */
     final LoadMoreState topState;
     final LoadMoreState bottomState;
     LoadMoreListener listener;
     private final LoadMoreCallback callback;
     private EdgeChecker edgeChecker;
     /**
      * Both start enabled, so a side the config allows shows its row from the start.
      */
     private boolean topEnabled = true;
     private boolean bottomEnabled = true;
     private boolean dispatching;

     LoadMoreController(LoadMoreListener listener, LoadMoreConfig config, EdgeChecker edgeChecker,
                        LoadMoreCallback callback) {
          this.listener = listener;
          this.config = config;
          this.callback = callback;
          this.edgeChecker = edgeChecker == null ? new DefaultEdgeChecker() : edgeChecker;
          this.topState = config.loadTop ? new LoadMoreState() : null;
          this.bottomState = config.loadBottom ? new LoadMoreState() : null;
     }

     public void setTopEnabled(boolean enabled) {
          // The callback fires only on a real change, so the adapter never inserts or removes the
          // same row twice.
          if (this.topEnabled != enabled) {
               this.topEnabled = enabled;
               this.callback.onTopChanged();
          }
     }

     public void setBottomEnabled(boolean enabled) {
          if (this.bottomEnabled != enabled) {
               this.bottomEnabled = enabled;
               this.callback.onBottomChanged();
          }
     }

     boolean isTopActive() {
          return this.config.loadTop && this.topEnabled;
     }

     boolean isBottomActive() {
          return this.config.loadBottom && this.bottomEnabled;
     }

     // Number of load-more rows added around the wrapped items
     int getExtraCount() {
          return (isTopActive() ? 0 + 1 : 0) + (isBottomActive() ? 1 : 0);
     }

     // Triggers loading near the edges; returns true if the position is a load-more row
     public boolean onScrolled(int position, int itemCount) {
          boolean top = isTopActive();
          // Example: 12 rows with both sides active give a dataCount of 10, and position 1 maps to
          // data position 0, which isFirstItem accepts.
          int dataCount = itemCount - getExtraCount();
          int dataPosition = toDataPosition(position);
          // The edge checkers see the data position and dataCount, both excluding the load-more rows.
          // topState.visible starts false, so top loading waits until it is set.
          if (top && this.edgeChecker.isFirstItem(dataPosition, dataCount) && this.topState.getStatus() == 1 &&
                  this.topState.enabled && this.topState.visible && this.topEnabled && !this.dispatching) {
               this.listener.onLoadTop();
          }
          // Bottom loading also needs status 1, an enabled state, and visibility set through
          // setBottomVisible.
          if (isBottomActive() && this.bottomState.getStatus() == 1 && this.bottomState.enabled &&
                  this.bottomState.visible && this.bottomEnabled && !this.dispatching &&
                  this.edgeChecker.isLastItem(dataPosition, dataCount)) {
               this.listener.onLoadBottom();
          }
          // Load-more rows get true so the adapter binds them to their state instead of delegating
          // them.
          return isTopItem(position) || isBottomItem(position, itemCount);
     }

     boolean isTopItem(int position) {
          return position == 0 && isTopActive();
     }

     int toDataPosition(int position) {
          // With a top row, position 0 maps to -1; callers check isTopItem first.
          return isTopActive() ? position - 1 : position;
     }

     boolean isBottomItem(int position, int itemCount) {
          // Example: with 12 rows, position 11 is the bottom row.
          return position == itemCount - 1 && isBottomActive();
     }

     /**
      * Ignored when the config has no bottom row. Observers of the state, such as a bound
      * LoadMoreView, update at once, and onScrolled asks for more only while the status is 1.
      */
     public void setBottomStatus(int status) {
          if (this.bottomState != null) {
               this.bottomState.setStatus(status);
          }
     }

     /**
      * Gates bottom loading and chooses the row's idle text. It notifies no observer, so a row on
      * screen changes its text only on its next rebind or status change.
      */
     public void setBottomVisible(boolean visible) {
          if (this.bottomState != null) {
               this.bottomState.setVisible(visible);
          }
     }

     int getTopCount() {
          return isTopActive() ? 1 : 0;
     }

     /**
      * Implemented by LoadMoreAdapter to insert or remove the rows.
      */
     interface LoadMoreCallback {
          void onBottomChanged();

          void onTopChanged();
     }
}
