/*
 * Shows one of several registered adapters at a time, passing each call straight to the selected
 * one with positions unchanged. Only the selected adapter is observed and attached to the
 * RecyclerView; selectAdapter moves both to the new choice and redraws everything. With nothing
 * selected, the list is empty.
 */
package ru.ok.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SwitchingAdapter extends RecyclerView.Adapter {
   /**
    * Candidates added with addAdapter; they are neither observed nor attached until selected.
    */
   private final ArrayList<RecyclerView.Adapter> adapters = new ArrayList();
   /**
    * One shared observer, moved from adapter to adapter by selectAdapter.
    */
   private RecyclerView.AdapterDataObserver observer = new SwitchingAdapter.ForwardingObserver();
   private RecyclerView recyclerView;
   /**
    * -1 means nothing is selected.
    */
   private int selectedIndex = -1;

   public SwitchingAdapter() {
   }

   private RecyclerView.Adapter<?> currentAdapter() {
      // null when nothing is selected or the index is past the end of the list.
      return this.selectedIndex >= 0?(this.selectedIndex < this.adapters.size()?this.adapters.get(this.selectedIndex):null):null;
   }

   @Override
   public int getItemCount() {
      RecyclerView.Adapter<?> currentAdapter = this.currentAdapter();
      return currentAdapter == null?0:currentAdapter.getItemCount();
   }

   @Override
   public int getItemViewType(int position) {
      // Indexes adapters directly; RecyclerView only asks about positions below getItemCount,
      // which is 0 with no selection.
      return this.adapters.get(this.selectedIndex).getItemViewType(position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.adapters.get(this.selectedIndex).onCreateViewHolder(parent, viewType);
   }

   /**
    * Adding neither selects nor notifies; nothing from this adapter is shown until selectAdapter
    * picks it.
    */
   public void addAdapter(RecyclerView.Adapter adapter) {
      this.adapters.add(adapter);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.adapters.get(this.selectedIndex).onBindViewHolder(holder, position);
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
      RecyclerView.Adapter<?> currentAdapter = this.currentAdapter();
      if(currentAdapter != null) {
         currentAdapter.onAttachedToRecyclerView(recyclerView);
      }

   }

   @Override
   public long getItemId(int position) {
      RecyclerView.Adapter<?> currentAdapter = this.currentAdapter();
      if(currentAdapter == null) {
         // With no selection there are no items, so every position is out of range.
         throw new IndexOutOfBoundsException("position=" + position);
      } else {
         return currentAdapter.getItemId(position);
      }
   }

   public void selectAdapter(RecyclerView.Adapter adapter) {
      int index = -1;
      int i = 0;

      for(int n = this.adapters.size(); i < n; ++i) {
         // Matched by identity, not equals.
         if(adapter == this.adapters.get(i)) {
            index = i;
            break;
         }
      }

      if(index == -1) {
         throw new IllegalArgumentException("Adapter not found");
      } else {
         // The shared observer is unregistered first, which also lets the same adapter be selected
         // again, since registering an observer that is already registered throws.
         if(this.selectedIndex != -1) {
            RecyclerView.Adapter previous = this.adapters.get(this.selectedIndex);
            previous.unregisterAdapterDataObserver(this.observer);
            if(this.recyclerView != null) {
               previous.onDetachedFromRecyclerView(this.recyclerView);
            }
         }

         this.selectedIndex = index;
         adapter.registerAdapterDataObserver(this.observer);
         if(this.recyclerView != null) {
            adapter.onAttachedToRecyclerView(this.recyclerView);
         }

         // A full change, because the old and new adapters' positions don't correspond.
         this.notifyDataSetChanged();
      }
   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      this.recyclerView = null;
      RecyclerView.Adapter<?> currentAdapter = this.currentAdapter();
      if(currentAdapter != null) {
         currentAdapter.onDetachedFromRecyclerView(recyclerView);
      }

   }

   /**
    * Passes the selected adapter's notifications on with the same positions, since that adapter
    * fills the whole list.
    */
   class ForwardingObserver extends RecyclerView.AdapterDataObserver {
      ForwardingObserver() {
      }

      @Override
      public void onChanged() {
         SwitchingAdapter.this.notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
         SwitchingAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
      }

      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
         // A range move is sent as single-item moves, one per item.
         for(int i = 0; i < itemCount; ++i) {
            SwitchingAdapter.this.notifyItemMoved(fromPosition + i, toPosition + i);
         }

      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
         SwitchingAdapter.this.notifyItemRangeChanged(positionStart, itemCount, payload);
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
         SwitchingAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
         SwitchingAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
      }
   }
}
