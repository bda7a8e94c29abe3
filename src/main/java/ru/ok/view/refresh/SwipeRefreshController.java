/*
 * Adapts a SwipeRefreshLayout to RefreshView: the constructor makes this object the layout's
 * refresh listener, and each swipe calls every added listener, most recently added first.
 * setRefreshing passes straight to the layout.
 */
package ru.ok.view.refresh;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class SwipeRefreshController implements SwipeRefreshLayout.OnRefreshListener, RefreshView {
   private final SwipeRefreshLayout refreshLayout;
   private final ArrayList<RefreshView.Listener> listeners = new ArrayList(4);

   public SwipeRefreshController(SwipeRefreshLayout refreshLayout) {
      this.refreshLayout = refreshLayout;
      refreshLayout.setOnRefreshListener(this);
   }

   @Override
   public void addListener(RefreshView.Listener listener) {
      this.listeners.add(listener);
   }

   @Override
   public void setRefreshing(boolean refreshing) {
      this.refreshLayout.setRefreshing(refreshing);
   }

   @Override
   public void onRefresh() {
      // Listeners are never removed; one added twice is called twice.
      for(int i = this.listeners.size() - 1; i >= 0; --i) {
         this.listeners.get(i).onRefresh();
      }

   }
}
