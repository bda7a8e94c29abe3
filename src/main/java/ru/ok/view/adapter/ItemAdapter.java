/*
 * Backs a RecyclerView with a list of Item objects, each carrying its own view type and binding
 * its own view holder. Subclasses place items by view type: addItem replaces an item of the same
 * type or inserts it next to an anchor type, removeItem drops the first item of a type, and each
 * change sends the matching notification. Subclasses supply onCreateViewHolder.
 */
package ru.ok.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;

public abstract class ItemAdapter<TItem extends ItemAdapter.Item, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
   protected final Context context;
   protected final LayoutInflater inflater;
   private ArrayList<TItem> items = new ArrayList();

   protected ItemAdapter(Context context) {
      this.context = context;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      return this.items.get(position).viewType;
   }

   @Override
   public void onViewRecycled(VH holder) {
      int position = holder.getAdapterPosition();
      // Skips holders with no position (-1), such as those whose item was removed.
      if(position != -1) {
         this.items.get(position).onRecycled(holder);
      }

   }

   @Override
   public void onBindViewHolder(VH holder, int position) {
      this.items.get(position).bind(holder);
   }

   protected void addItem(TItem item, int anchorType) {
      // 0 means no anchor type.
      this.addItem(item, anchorType, 0);
   }

   // Replaces the item of the same view type; otherwise inserts it after the first anchor found.
   protected void addItem(TItem item, int afterAnchorType, int beforeAnchorType) {
      int afterAnchorIndex = -1;
      int beforeAnchorIndex = -1;
      int index = -1;
      int itemViewType = item.viewType;
      int size = this.items.size();

      // The scan stops at the first item of the new item's type, and the anchor indices hold the
      // last anchors seen before that point; an item whose type equals an anchor type counts as an
      // anchor, not as a match.
      for(int idx = 0; idx < size; ++idx) {
         ItemAdapter.Item i = this.items.get(idx);
         if(afterAnchorType != 0 && i.viewType == afterAnchorType) {
            afterAnchorIndex = idx;
         } else if(beforeAnchorType != 0 && i.viewType == beforeAnchorType) {
            beforeAnchorIndex = idx;
         } else if(i.viewType == itemViewType) {
            index = idx;
            break;
         }
      }

      if(index != -1) {
         this.items.set(index, item);
         this.notifyItemChanged(index);
      } else {
         // Insertion goes after the after-anchor if found, else after the before-anchor, else at
         // index 0; example: types [A, B] and a new C with afterAnchorType A give afterAnchorIndex
         // 0 and the list [A, C, B].
         if(afterAnchorIndex != -1) {
            beforeAnchorIndex = afterAnchorIndex;
         }

         this.items.add(beforeAnchorIndex + 1, item);
         this.notifyItemInserted(beforeAnchorIndex + 1);
      }

   }

   @Override
   public void onViewAttachedToWindow(VH holder) {
      holder.getAdapterPosition();
   }

   @Override
   public void onViewDetachedFromWindow(VH holder) {
      holder.getAdapterPosition();
   }

   protected void removeItem(int viewType) {
      int index = -1;
      int size = this.items.size();

      // Only the first item of the type is removed; nothing happens when none matches.
      for(int i = 0; i < size; ++i) {
         ItemAdapter.Item item = this.items.get(i);
         if(item.viewType == viewType) {
            index = i;
            break;
         }
      }

      if(index != -1) {
         this.items.remove(index);
         this.notifyItemRemoved(index);
      }

   }

   public abstract static class Item {
      /**
       * Identifies the item's slot for addItem and removeItem and is what getItemViewType returns.
       */
      public final int viewType;

      public Item(int viewType) {
         this.viewType = viewType;
      }

      protected abstract void bind(RecyclerView.ViewHolder holder);

      protected void onRecycled(RecyclerView.ViewHolder holder) {
      }
   }
}
