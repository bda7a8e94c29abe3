/*
 * Scrolls a RecyclerView back to its first item, either at once or smoothly.
 */
package ru.ok.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class ScrollHelper {
   private final RecyclerView recyclerView;
   private final LinearLayoutManager layoutManager;

   public ScrollHelper(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
      this.recyclerView = recyclerView;
      this.layoutManager = layoutManager;
   }

   public void scrollToTop(boolean smooth) {
      if(smooth) {
         // Jump close to the top first so that the smooth scroll stays short
         if(10 < this.layoutManager.findFirstVisibleItemPosition()) {
            // Example: first visible item 250 in a list of 300 jumps to position 10 and then
            // animates to 0; with the first visible item at 10 or less, only the smooth scroll
            // runs.
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            int itemCount = adapter != null?adapter.getItemCount():0;
            if(0 < itemCount) {
               this.recyclerView.scrollToPosition(Math.min(itemCount - 1, 10));
            }
         }

         this.recyclerView.smoothScrollToPosition(0);
      } else {
         this.recyclerView.scrollToPosition(0);
      }

   }
}
