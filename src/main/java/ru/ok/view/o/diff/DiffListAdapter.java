/*
 * Recycler adapter whose contents come from a paged list. Every paging callback, the item count
 * and item lookup are delegated to one PagedDataUpdater built in the constructor, which holds the
 * current PageList in its pagedData field. The adapter passes itself to the updater as its owner.
 * The optional item diff callback is wrapped so that comparisons run on the data inside each
 * RenderItem.
 */
package ru.ok.view.o.diff;

import android.content.Context;
import android.support.v7.util.ListUpdateCallback;
import android.arch.lifecycle.LifecycleOwner;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.render.RenderItem;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.paged.ItemDiffCallback;
import ru.ok.view.paged.PagedDataCallback;
import ru.ok.view.paged.PagedDataUpdater;
import ru.ok.view.recycler.BaseRecyclerAdapter;
import ru.ok.view.recycler.ViewHolderFactory;

public class DiffListAdapter<TData, TController extends ViewControllerHost, TAnchor extends Anchor> extends BaseRecyclerAdapter<TData, TController> implements PagedDataCallback<RenderItem<TData>, TAnchor> {

	/**
	 * The single source of truth: getItemCount and getItem both read its pagedData, so they stay
	 * consistent after setData or page updates.
	 */
	private final PagedDataUpdater<RenderItem<TData>, TAnchor> delegate;

	public DiffListAdapter(Context context, LifecycleOwner lifecycleOwner, ViewHolderFactory<TData, TController> viewHolderFactory, TController controller, DisplayMetrics2 displayMetrics, PageList<RenderItem<TData>, TAnchor> pageList, final ItemDiffCallback<TData> itemDiffCallback) {
		// A null itemDiffCallback gives the updater null, not an adapter that wraps null.
		super(context, lifecycleOwner, viewHolderFactory, controller, displayMetrics);
        // Items are compared by the data they wrap
        this.delegate = new PagedDataUpdater<>(this, pageList, itemDiffCallback == null ? null : new DiffCallbackAdapter(itemDiffCallback));
	}

	@Override
	public int getItemCount() {
		return this.delegate.pagedData.getElementCount();
	}

	/**
	 * Hands the given ListUpdateCallback to the updater, which then uses it as its update
	 * callback.
	 */
	public void failToRecycle(ListUpdateCallback holder) {
		this.delegate.setUpdateCallback(holder);
	}

	@Override
	public void onItemAdded(Page<RenderItem<TData>, TAnchor> page, int position) {
		this.delegate.onItemAdded(page, position);
	}

	@Override
	public boolean onItemReplaced(Page<RenderItem<TData>, TAnchor> page, boolean isHeader) {
		return this.delegate.onItemReplaced(page, isHeader);
	}

	@Override
	public void setData(PageList<RenderItem<TData>, TAnchor> pagedData) {
		this.delegate.setData(pagedData);
	}

	@Override
	protected RenderItem<TData> getItem(int position) {
		return this.delegate.pagedData.getItem(position);
	}
}
