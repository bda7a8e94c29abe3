/*
 * Shows at most one list item, a full-width stub view that is either a progress indicator or an
 * error screen. Presenter callbacks drive its state: onRetry switches to loading, onResult stores
 * the provider's stub data and error code, and onFinish clears both. Each callback picks an
 * insert, change or remove notification from the previous state, so the notified change matches
 * getItemCount going between 0 and 1.
 */
package ru.ok.view.error;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;

import ru.ok.model.error.ErrorInfo;
import ru.ok.presentation.callbacks.PresenterCallbacks;

public class EmptyViewAdapter extends RecyclerView.Adapter implements PresenterCallbacks {

	static class ViewHolder extends RecyclerView.ViewHolder {
		final SmartEmptyViewAnimated stubView;

		public ViewHolder(Context context, ViewGroup parent) {
			super(new SmartEmptyViewAnimated(context, null));
			stubView = (SmartEmptyViewAnimated) itemView;
			// 400 dp converted to pixels for the screen density; for example, density 2.625 gives
			// 1050 px.
			int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, context.getResources().getDisplayMetrics());
			RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
			itemView.setLayoutParams(params);

		}
	}

	private final Context context;
	private final ViewDataProvider provider;
	private StubViewData data;
	private boolean loading;
	private int errorCode;

	public EmptyViewAdapter(Context context, ViewDataProvider provider) {
		this.context = context;
		this.provider = provider;
	}

	@Override
	public void onFinish() {
		// Removal is notified only if an item was showing, matching the count dropping from 1 to
		// 0.
		if (loading || data != null) {
			notifyItemRemoved(0);
		}
		loading = false;
		data = null;
	}

	@Override
	public int getItemCount() {
		// The single item exists while loading or once error data is held.
		return loading || data != null ? 1 : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createStubViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((ViewHolder) holder, position);
	}

	@Override
	public void onResult(ErrorInfo errorInfo) {
		final boolean wasLoading = loading;
		final boolean wasData = data != null;
		loading = false;
		// errorInfo must be non-null, because its errorCode is read right after.
		data = provider.createViewData(errorInfo);
		errorCode = errorInfo.errorCode;
		final int footerItemIndex = 0;
		// An existing progress or error item is rebound in place, while an empty list grows from 0
		// to 1 and needs an insert.
		if (wasData || wasLoading) {
			notifyItemChanged(footerItemIndex);
		} else {
			notifyItemInserted(footerItemIndex);
		}
	}


	public void bindViewHolder(ViewHolder view, int position) {
		// Loading takes priority over data. An item is bound only when the count is 1, so one of
		// the two is always set here.
		if (loading) {
			// progress state
			view.stubView.setState(1);
		} else if (data != null) {
			// stub state
			view.stubView.setState(2);
			view.stubView.setStubViewData(data, errorCode);
		}

	}

	/**
	 * The second argument receives the view type and is not used.
	 */
	public ViewHolder createStubViewHolder(ViewGroup parent, int position) {
		return new ViewHolder(context, parent);
	}

	@Override
	public void onRetry() {
		final boolean wasLoading = loading;
		final boolean wasData = data != null;

		// When the adapter was already loading, no notification is sent and the progress item
		// stays as it is.
		loading = true;
		data = null;

		final int footerItemIndex = 0;
		if (wasData) {      // show loading item instead of data
			notifyItemChanged(footerItemIndex);
		} else if (!wasLoading) {   // show loading view
			notifyItemInserted(footerItemIndex);
		}
	}
}
