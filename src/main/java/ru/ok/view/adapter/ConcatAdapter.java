/*
 * Presents several child RecyclerView adapters as one list, stacking their items in the order the
 * children sit in the list. Each global position is mapped to a child and a local position by
 * walking the children's item counts, and adapter callbacks are forwarded to that child. A
 * ChildObserver per child turns the child's change notifications into global positions, while
 * cachedCount holds the total size until a notification clears it. Each observer's offset is its
 * child's index, so addAdapter and removeAdapter renumber the observers after each insertion or
 * removal.
 */
package ru.ok.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ConcatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Children in display order; index i here matches index i in childObservers.
    */
   private final List<RecyclerView.Adapter> adapters = new ArrayList();
   private final List<ConcatAdapter.ChildObserver> childObservers = new ArrayList();
   /**
    * currentAdapter and localPosition are outputs of findAdapter and are overwritten on every
    * lookup, so they must be read right after the call that set them.
    */
   protected RecyclerView.Adapter currentAdapter;
   protected int localPosition;
   /**
    * Set only while this adapter is attached, so that children added later can be attached at
    * once.
    */
   private RecyclerView recyclerView;
   /**
    * Sum of the children's counts, or -1 when it must be recomputed.
    */
   private int cachedCount;
   /**
    * View type to the child that last returned it from getItemViewType; if two children use the
    * same type, the later lookup wins.
    */
   private final SparseArray<RecyclerView.Adapter> viewTypeOwners;

   public ConcatAdapter() {
      this(false);
   }

   public ConcatAdapter(boolean stableIds) {
      this.cachedCount = -1;
      this.viewTypeOwners = new SparseArray();
      // Stable ids are set before the observer is registered, because RecyclerView refuses to
      // change that flag while the adapter has registered observers.
      this.setHasStableIds(stableIds);
      // Clears the cached count on this adapter's own notifications, including those sent by
      // addAdapter and removeAdapter.
      this.registerAdapterDataObserver(new UpdateObserver() {
         @Override
         public void update() {
            ConcatAdapter.this.cachedCount = -1;
         }
      });
   }

   private String describeAdapters() {
      StringBuilder sb = new StringBuilder();

      for(RecyclerView.Adapter adapter : this.adapters) {
         if(sb.length() != 0) {
            sb.append(",");
         }

         sb.append(adapter.getClass().getSimpleName());
      }

      return sb.toString();
   }

   @Override
   public int getItemCount() {
      // Example: children of 3 and 5 items give 8, which is kept until the next notification
      // resets it.
      if(this.cachedCount == -1) {
         this.cachedCount = 0;

         for(int i = 0; i < this.adapters.size(); ++i) {
            this.cachedCount += this.adapters.get(i).getItemCount();
         }
      }

      return this.cachedCount;
   }

   @Override
   public int getItemViewType(int position) {
      if(!this.findAdapter(position)) {
         throw new IllegalStateException("Can\'t find adapter for position: " + position);
      } else {
         int viewType = this.currentAdapter.getItemViewType(this.localPosition);
         // Recorded here because onCreateViewHolder receives only the view type, not the position.
         this.viewTypeOwners.put(viewType, this.currentAdapter);
         return viewType;
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Relies on getItemViewType having already been called for this view type.
      RecyclerView.Adapter owner = this.viewTypeOwners.get(viewType);
      return owner.onCreateViewHolder(parent, viewType);
   }

   public ConcatAdapter addAdapter(RecyclerView.Adapter adapter) {
      return this.addAdapter(adapter, this.adapters.size());
   }

   public ConcatAdapter addAdapter(RecyclerView.Adapter adapter, int position) {
      // position is an index among children, not an item position.
      this.adapters.add(position, adapter);
      ConcatAdapter.ChildObserver observer = new ConcatAdapter.ChildObserver(position);
      adapter.registerAdapterDataObserver(observer);
      if(this.recyclerView != null) {
         adapter.onAttachedToRecyclerView(this.recyclerView);
      }

      this.childObservers.add(position, observer);
      int n = this.childObservers.size();

      // Children after the inserted one move up by one index.
      for(int i = position + 1; i < n; ++i) {
         this.childObservers.get(i).offset = i;
      }

      // The new child's items start after all items of the children before it; example: children
      // of 2 and 4 items, a 3-item child inserted at index 1 gives an insert of 3 at position 2.
      this.notifyItemRangeInserted(observer.getGlobalOffset(), adapter.getItemCount());
      return this;
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      // When the position maps to no child, the owner is looked up by getItemViewType() in the view type map
      // instead.
      if(!this.findAdapter(holder.getAdapterPosition())) {
         this.currentAdapter = this.viewTypeOwners.get(holder.getItemViewType());
         if(this.currentAdapter == null) {
            new IllegalStateException(String.format("Failed to recycle [%s %s] with %s", new Object[]{holder.getClass().getName(), holder, this.describeAdapters()}));
            return;
         }
      }

      this.currentAdapter.onViewRecycled(holder);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if(this.findAdapter(position)) {
         this.currentAdapter.onBindViewHolder(holder, this.localPosition);
      }

   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
      int i = 0;

      for(int n = this.adapters.size(); i < n; ++i) {
         this.adapters.get(i).onAttachedToRecyclerView(recyclerView);
      }

   }

   @Override
   public long getItemId(int position) {
      // Positions that map to no child get id 0.
      return !this.findAdapter(position)?0L:this.currentAdapter.getItemId(this.localPosition);
   }

   public void removeAdapter(RecyclerView.Adapter adapter) {
      int index = -1;
      int i = 0;

      for(int n = this.adapters.size(); i < n; ++i) {
         if(this.adapters.get(i) == adapter) {
            index = i;
            break;
         }
      }

      if(index != -1) {
         if(this.recyclerView != null) {
            adapter.onDetachedFromRecyclerView(this.recyclerView);
         }

         this.adapters.remove(index);
         ConcatAdapter.ChildObserver observer = this.childObservers.remove(index);
         int n = this.childObservers.size();

         // Observers after the removed index move down by one.
         for(int j = index; j < n; ++j) {
            this.childObservers.get(j).offset = j;
         }

         // getGlobalOffset still works after removal: the removed observer keeps its old index,
         // and the children before it are unchanged.
         adapter.unregisterAdapterDataObserver(observer);
         this.notifyItemRangeRemoved(observer.getGlobalOffset(), adapter.getItemCount());
      }

   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      this.recyclerView = null;
      int i = 0;

      for(int n = this.adapters.size(); i < n; ++i) {
         this.adapters.get(i).onDetachedFromRecyclerView(recyclerView);
      }

   }

   @Override
   public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
      // Holders whose position maps to no child get the default answer.
      return !this.findAdapter(holder.getAdapterPosition())?super.onFailedToRecycleView(holder):this.currentAdapter.onFailedToRecycleView(holder);
   }

   @Override
   public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      if(this.findAdapter(holder.getAdapterPosition())) {
         this.currentAdapter.onViewAttachedToWindow(holder);
      }

   }

   @Override
   public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      if(this.findAdapter(holder.getAdapterPosition())) {
         this.currentAdapter.onViewDetachedFromWindow(holder);
      }

   }

   // Maps a global position to the owning child adapter and its local position.
   protected final boolean findAdapter(int position) {
      // -1 is RecyclerView's no-position value, as for a holder whose item was removed.
      if(position == -1) {
         return false;
      } else {
         for(int i = 0; i < this.adapters.size(); ++i) {
            RecyclerView.Adapter adapter = this.adapters.get(i);
            int itemCount = adapter.getItemCount();
            // Example: children of 3 and 5 items and position 4: 4 is not below 3, so it becomes
            // 1, which is below 5, giving the second child at local position 1.
            if(position < itemCount) {
               this.localPosition = position;
               this.currentAdapter = adapter;
               return true;
            }

            position -= itemCount;
         }

         // The position is at or past the total item count.
         return false;
      }
   }

   private class ChildObserver extends UpdateObserver {
      /**
       * Index of the observed child in adapters, kept current by addAdapter and removeAdapter.
       */
      int offset;

      public ChildObserver(int offset) {
         this.offset = offset;
      }

      private int getGlobalOffset() {
         // Sums the counts of the children before this one, which is where this child's local
         // position 0 sits in the whole list.
         int offset = 0;

         for(int i = 0; i < this.offset; ++i) {
            offset += ConcatAdapter.this.adapters.get(i).getItemCount();
         }

         return offset;
      }

      @Override
      public void onChanged() {
         // super.onChanged calls update, so the cached count is cleared before the full refresh is
         // announced.
         super.onChanged();
         ConcatAdapter.this.notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
         super.onItemRangeChanged(positionStart, itemCount);
         ConcatAdapter.this.notifyItemRangeChanged(this.getGlobalOffset() + positionStart, itemCount);
      }

      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
         super.onItemRangeMoved(fromPosition, toPosition, itemCount);
         // Moves go out one item at a time; super does nothing for moves, so the cached count
         // stays, as a move keeps the count.
         int globalOffset = this.getGlobalOffset();

         for(int i = 0; i < itemCount; ++i) {
            ConcatAdapter.this.notifyItemMoved(globalOffset + fromPosition + i, globalOffset + toPosition + i);
         }

      }

      @Override
      public void update() {
         ConcatAdapter.this.cachedCount = -1;
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
         super.onItemRangeInserted(positionStart, itemCount);
         // super clears the cached count first; the offset only counts children before this one,
         // so it is unaffected by the insert.
         ConcatAdapter.this.notifyItemRangeInserted(this.getGlobalOffset() + positionStart, itemCount);
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
         super.onItemRangeRemoved(positionStart, itemCount);
         ConcatAdapter.this.notifyItemRangeRemoved(this.getGlobalOffset() + positionStart, itemCount);
      }
   }
}
