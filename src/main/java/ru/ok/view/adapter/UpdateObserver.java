/*
 * Funnels an adapter's change, insert and remove notifications into one update callback, for
 * callers that only need to know the data changed; moves are ignored, as they keep the item count.
 */
package ru.ok.view.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class UpdateObserver extends RecyclerView.AdapterDataObserver {
   @Override
   public void onChanged() {
      this.update();
   }

   @Override
   public void onItemRangeChanged(int positionStart, int itemCount) {
      this.update();
   }

   @Override
   public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
   }

   public abstract void update();

   @Override
   public void onItemRangeInserted(int positionStart, int itemCount) {
      this.update();
   }

   @Override
   public void onItemRangeRemoved(int positionStart, int itemCount) {
      this.update();
   }
}
