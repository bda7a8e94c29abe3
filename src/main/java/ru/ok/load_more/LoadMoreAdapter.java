/*
 * Wraps another RecyclerView adapter and adds an optional load-more row at position 0 and another
 * at the end. LoadMoreController owns the row flags and the position mapping: getTopCount shifts
 * wrapped positions outward, and toDataPosition maps outer positions back. Every bind goes through
 * controller.onScrolled, which may ask the listener to load more. Load-more rows are then bound to
 * their LoadMoreState, and all other rows are delegated. Changes in the wrapped adapter arrive
 * through DataObserver, while row toggles in the controller come back through onTopChanged and
 * onBottomChanged.
 */
package ru.ok.load_more;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class LoadMoreAdapter<TAdapter extends RecyclerView.Adapter> extends RecyclerView.Adapter
          implements LoadMoreController.LoadMoreCallback {
     private final LoadMoreController controller;
     private final TAdapter adapter;
     private final LoadMoreViewFactory viewFactory;
     /**
      * Set when the adapter is attached to a RecyclerView and cleared on detach.
      */
     private RecyclerView recyclerView;

     // Forwards changes of the wrapped adapter, shifted past the top load-more row
     public class DataObserver extends RecyclerView.AdapterDataObserver {
          @Override
          public void onChanged() {
               LoadMoreAdapter.this.notifyDataSetChanged();
          }

          @Override
          public void onItemRangeChanged(int positionStart, int itemCount) {
               // Example: with the top row active, a change at wrapped position 2 is reported at
               // position 3.
               LoadMoreAdapter.this.notifyItemRangeChanged(LoadMoreAdapter.this.controller.getTopCount() + positionStart, itemCount);
          }

          @Override
          public void onItemRangeInserted(int positionStart, int itemCount) {
               LoadMoreAdapter.this.notifyItemRangeInserted(LoadMoreAdapter.this.controller.getTopCount() + positionStart, itemCount);
          }

          @Override
          public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
               LoadMoreAdapter.this.notifyItemRangeChanged(LoadMoreAdapter.this.controller.getTopCount() + positionStart, itemCount,
                         payload);
          }

          @Override
          public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
               // The adapter only offers single-item moves, so each item is moved on its own.
               // Moving 1 item from 2 to 5 with a top row becomes a move from 3 to 6.
               int topCount = LoadMoreAdapter.this.controller.getTopCount();
               for (int i = 0; i < itemCount; i++) {
                    LoadMoreAdapter.this.notifyItemMoved(topCount + fromPosition + i, topCount + toPosition + i);
               }
          }

          @Override
          public void onItemRangeRemoved(int positionStart, int itemCount) {
               LoadMoreAdapter.this.notifyItemRangeRemoved(LoadMoreAdapter.this.controller.getTopCount() + positionStart, itemCount);
          }
     }

     /**
      * Used for both load-more rows; the instanceof checks below use it to keep these holders away
      * from the wrapped adapter.
      */
     private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
          final LoadMoreView loadMoreView;

          public LoadMoreViewHolder(LoadMoreView loadMoreView) {
               super(loadMoreView);
               this.loadMoreView = loadMoreView;
          }
     }

     /**
      * Uses a threshold of 3 and the default view factory.
      */
     public LoadMoreAdapter(TAdapter adapter, LoadMoreListener listener, LoadMoreConfig config) {
          this(adapter, listener, config, 3, null);
     }

     public LoadMoreAdapter(TAdapter adapter, LoadMoreListener listener, LoadMoreConfig config,
                            LoadMoreViewFactory factory) {
          this(adapter, listener, config, 3, factory);
     }

     public LoadMoreAdapter(final TAdapter adapter, LoadMoreListener listener, LoadMoreConfig config,
                            final int threshold, LoadMoreViewFactory factory) {
          this.adapter = adapter;
          this.viewFactory = factory == null ? new DefaultLoadMoreViewFactory() : factory;
          // Stable ids follow the wrapped adapter; getItemId gives the load-more rows ids taken
          // from their state objects.
          setHasStableIds(adapter.hasStableIds());
          // Replaces the default last-item test with a window at the end. With 20 data items and a
          // threshold of 3, binding data positions 17 to 19, or the bottom row itself, asks for
          // more.
          EdgeChecker edgeChecker = new EdgeChecker() {
               @Override
               public boolean isFirstItem(int position, int itemCount) {
                    return position == 0;
               }

               @Override
               public boolean isLastItem(int position, int itemCount) {
                    return position >= itemCount - threshold;
               }
          };
          // This adapter is the controller's callback, so enabling or disabling a row comes back
          // as onTopChanged or onBottomChanged.
          this.controller = new LoadMoreController(listener, config, edgeChecker, this);
          // Without this observer, changes in the wrapped adapter would never reach the
          // RecyclerView.
          adapter.registerAdapterDataObserver(new DataObserver());
     }

     @Override
     public void onTopChanged() {
          // Called after the flag has flipped, so the row at position 0 has just appeared or
          // vanished.
          if (this.controller.isTopActive()) {
               notifyItemInserted(0);
          } else {
               notifyItemRemoved(0);
          }
     }

     @Override
     public void onBottomChanged() {
          // The row is looked up after the count changes. With 10 data items and the top row
          // active, activating gives getItemCount() = 12 and the row at 11. Deactivating gives getItemCount() = 11,
          // which was the old row's index.
          if (this.controller.isBottomActive()) {
               notifyItemInserted(getItemCount() - 1);
          } else {
               notifyItemRemoved(getItemCount());
          }
     }

     @Override
     public long getItemId(int position) {
          if (this.controller.isTopItem(position)) {
               // LoadMoreState keeps Object's identity hashCode, so each load-more row's id stays
               // the same for the adapter's lifetime.
               return this.controller.topState.hashCode();
          }
          if (this.controller.isBottomItem(position, getItemCount())) {
               return this.controller.bottomState.hashCode();
          }
          return this.adapter.getItemId(this.controller.toDataPosition(position));
     }

     @Override
     public int getItemViewType(int position) {
          if (this.controller.isTopItem(position)) {
               // Resource ids serve as view types, which lets onCreateViewHolder tell the
               // load-more rows from wrapped rows.
               return R.id.recycler_view_type_load_more_top;
          }
          if (this.controller.isBottomItem(position, getItemCount())) {
               return R.id.recycler_view_type_load_more_bottom;
          }
          return this.adapter.getItemViewType(this.controller.toDataPosition(position));
     }

     @Override
     public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          Context context = parent.getContext();
          if (viewType == R.id.recycler_view_type_load_more_top) {
               return new LoadMoreViewHolder(this.viewFactory.createView(context, true, parent));
          }
          if (viewType == R.id.recycler_view_type_load_more_bottom) {
               return new LoadMoreViewHolder(this.viewFactory.createView(context, false, parent));
          }
          return this.adapter.onCreateViewHolder(parent, viewType);
     }

     @Override
     public void onViewRecycled(RecyclerView.ViewHolder holder) {
          super.onViewRecycled(holder);
          // The wrapped adapter did not create load-more holders, so it is only told about its
          // own.
          if (!(holder instanceof LoadMoreViewHolder)) {
               this.adapter.onViewRecycled(holder);
          }
     }

     @Override
     public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          // onScrolled runs on every bind, so a row bound near either edge can start a load. The
          // casts below hold because only load-more positions get the load-more view types.
          if (this.controller.onScrolled(position, getItemCount())) {
               if (this.controller.isTopItem(position)) {
                    ((LoadMoreViewHolder) holder).loadMoreView.setState(this.controller.topState);
               } else {
                    ((LoadMoreViewHolder) holder).loadMoreView.setState(this.controller.bottomState);
               }
          } else {
               // The position is shifted back past the top row before delegating.
               this.adapter.onBindViewHolder(holder, this.controller.toDataPosition(position));
          }
     }

     @Override
     public int getItemCount() {
          // Example: 10 wrapped items with both rows active give 12.
          return this.adapter.getItemCount() + this.controller.getExtraCount();
     }

     @Override
     public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
          // Forwarded for every holder, including load-more ones.
          return this.adapter.onFailedToRecycleView(holder);
     }

     @Override
     public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
          super.onViewAttachedToWindow(holder);
          if (!(holder instanceof LoadMoreViewHolder)) {
               this.adapter.onViewAttachedToWindow(holder);
          }
     }

     @Override
     public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
          super.onViewDetachedFromWindow(holder);
          if (!(holder instanceof LoadMoreViewHolder)) {
               this.adapter.onViewDetachedFromWindow(holder);
          }
     }

     @Override
     public void onAttachedToRecyclerView(RecyclerView recyclerView) {
          super.onAttachedToRecyclerView(recyclerView);
          // The wrapped adapter is never attached to the RecyclerView itself, so it learns about
          // the RecyclerView here.
          this.adapter.onAttachedToRecyclerView(recyclerView);
          this.recyclerView = recyclerView;
     }

     @Override
     public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
          super.onDetachedFromRecyclerView(recyclerView);
          this.adapter.onDetachedFromRecyclerView(recyclerView);
          this.recyclerView = null;
     }

     /**
      * Lets callers toggle the rows and set the bottom status or visibility.
      */
     public LoadMoreController getController() {
          return this.controller;
     }
}
