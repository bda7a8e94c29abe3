package ru.ok.load_more;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps another adapter and adds a top and/or bottom load-more row. Every data position is shifted
 * by getTopCount.
 */
public class LoadMoreAdapter<TAdapter extends RecyclerView.a_2> extends RecyclerView.a_2
          implements LoadMoreController.LoadMoreCallback {
     private final LoadMoreController controller;
     private final TAdapter adapter;
     private final LoadMoreViewFactory viewFactory;
     private RecyclerView recyclerView;

     // Forwards changes of the wrapped adapter, shifted past the top load-more row
     public class DataObserver extends RecyclerView.c_2 {
          @Override
          public void a() {
               LoadMoreAdapter.this.d();
          }

          @Override
          public void a(int positionStart, int itemCount) {
               LoadMoreAdapter.this.a(LoadMoreAdapter.this.controller.getTopCount() + positionStart, itemCount);
          }

          @Override
          public void b(int positionStart, int itemCount) {
               LoadMoreAdapter.this.c(LoadMoreAdapter.this.controller.getTopCount() + positionStart, itemCount);
          }

          @Override
          public void a(int positionStart, int itemCount, Object payload) {
               LoadMoreAdapter.this.a(LoadMoreAdapter.this.controller.getTopCount() + positionStart, itemCount,
                         payload);
          }

          @Override
          public void a(int fromPosition, int toPosition, int itemCount) {
               int topCount = LoadMoreAdapter.this.controller.getTopCount();
               // A range move is passed on as itemCount single moves. With topCount 1, moving 2
               // items from 0 to 4 gives 1→5 and 2→6.
               for (int i = 0; i < itemCount; i++) {
                    LoadMoreAdapter.this.b(topCount + fromPosition + i, topCount + toPosition + i);
               }
          }

          @Override
          public void c(int positionStart, int itemCount) {
               LoadMoreAdapter.this.d(LoadMoreAdapter.this.controller.getTopCount() + positionStart, itemCount);
          }
     }

     private static class LoadMoreViewHolder extends RecyclerView.w {
          final LoadMoreView loadMoreView;

          public LoadMoreViewHolder(LoadMoreView loadMoreView) {
               super(loadMoreView);
               this.loadMoreView = loadMoreView;
          }
     }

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
          // The wrapped adapter's value is copied once here and not tracked later.
          a(adapter.b());
          EdgeChecker edgeChecker = new EdgeChecker() {
               @Override
               public boolean isFirstItem(int position, int itemCount) {
                    return position == 0;
               }

               @Override
               public boolean isLastItem(int position, int itemCount) {
                    // Near the end means within threshold of the data count. With 10 items and
                    // threshold 3, positions 7 and up trigger.
                    return position >= itemCount - threshold;
               }
          };
          // The controller calls back into this adapter whenever a row appears or disappears.
          this.controller = new LoadMoreController(listener, config, edgeChecker, this);
          adapter.a(new DataObserver());
     }

     @Override
     public void onTopChanged() {
          // The top row always sits at position 0.
          if (this.controller.isTopActive()) {
               d(0);
          } else {
               e(0);
          }
     }

     @Override
     public void onBottomChanged() {
          // The row is looked up after the count changes. With 10 data items and the top row
          // active, activating gives a() = 12 and the row at 11. Deactivating gives a() = 11,
          // which was the old row's index.
          if (this.controller.isBottomActive()) {
               d(a() - 1);
          } else {
               e(a());
          }
     }

     /**
      * Load-more rows use their state's hashCode, so each edge keeps one id.
      */
     @Override
     public long b(int position) {
          if (this.controller.isTopItem(position)) {
               return this.controller.topState.hashCode();
          }
          if (this.controller.isBottomItem(position, a())) {
               return this.controller.bottomState.hashCode();
          }
          return this.adapter.b(this.controller.toDataPosition(position));
     }

     @Override
     public int a(int position) {
          if (this.controller.isTopItem(position)) {
               return R.id.recycler_view_type_load_more_top;
          }
          if (this.controller.isBottomItem(position, a())) {
               return R.id.recycler_view_type_load_more_bottom;
          }
          return this.adapter.a(this.controller.toDataPosition(position));
     }

     @Override
     public RecyclerView.w a(ViewGroup parent, int viewType) {
          Context context = parent.getContext();
          if (viewType == R.id.recycler_view_type_load_more_top) {
               return new LoadMoreViewHolder(this.viewFactory.createView(context, true, parent));
          }
          if (viewType == R.id.recycler_view_type_load_more_bottom) {
               return new LoadMoreViewHolder(this.viewFactory.createView(context, false, parent));
          }
          return this.adapter.a(parent, viewType);
     }

     @Override
     public void a(RecyclerView.w holder) {
          super.a(holder);
          if (!(holder instanceof LoadMoreViewHolder)) {
               this.adapter.a(holder);
          }
     }

     @Override
     public void a(RecyclerView.w holder, int position) {
          // onScrolled both triggers loading and reports whether this is a load-more row. Those
          // rows only ever get a LoadMoreViewHolder, because of their view types.
          if (this.controller.onScrolled(position, a())) {
               if (this.controller.isTopItem(position)) {
                    ((LoadMoreViewHolder) holder).loadMoreView.setState(this.controller.topState);
               } else {
                    ((LoadMoreViewHolder) holder).loadMoreView.setState(this.controller.bottomState);
               }
          } else {
               this.adapter.a(holder, this.controller.toDataPosition(position));
          }
     }

     @Override
     public int a() {
          // The count includes the 0–2 load-more rows.
          return this.adapter.a() + this.controller.getExtraCount();
     }

     @Override
     public boolean b(RecyclerView.w holder) {
          return this.adapter.b(holder);
     }

     @Override
     public void c(RecyclerView.w holder) {
          super.c(holder);
          if (!(holder instanceof LoadMoreViewHolder)) {
               this.adapter.c(holder);
          }
     }

     @Override
     public void d(RecyclerView.w holder) {
          super.d(holder);
          if (!(holder instanceof LoadMoreViewHolder)) {
               this.adapter.d(holder);
          }
     }

     @Override
     public void a(RecyclerView recyclerView) {
          super.a(recyclerView);
          this.adapter.a(recyclerView);
          this.recyclerView = recyclerView;
     }

     @Override
     public void b(RecyclerView recyclerView) {
          super.b(recyclerView);
          this.adapter.b(recyclerView);
          this.recyclerView = null;
     }

     public LoadMoreController getController() {
          return this.controller;
     }
}
