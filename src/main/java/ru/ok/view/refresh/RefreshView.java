/*
 * Contract for a refresh control: register listeners and set the refreshing state.
 */
package ru.ok.view.refresh;

public interface RefreshView {
   void addListener(RefreshView.Listener listener);

   void setRefreshing(boolean refreshing);

   public interface Listener {
      void onRefresh();
   }
}
