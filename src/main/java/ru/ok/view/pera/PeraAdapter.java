/*
 * Keeps a RecyclerView list that holds at most one progress row and one error row, driven by
 * presenter callbacks: onRetry swaps any error row for a progress row, onResult swaps any progress
 * row for an error row carrying the error message, and onFinish clears both. Each row is a
 * PeraItem that reports its view type and binds itself, so onCreateViewHolder only maps the type
 * to a progress or error holder and onBindViewHolder hands binding to the item. Every change to
 * items is followed by the matching notify call so the RecyclerView stays in step with the list.
 */
package ru.ok.view.pera;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import ru.ok.model.error.ErrorInfo;
import ru.ok.presentation.callbacks.PresenterCallbacks;
import ru.ok.view.AppResources;

public class PeraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PresenterCallbacks {

    private final Context context;
    private final LayoutInflater inflater;
    private ArrayList<PeraItem> items = new ArrayList<>();

    public PeraAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the first item of the same view type in place, or else inserts after the last item
     * of type insertAfterViewType seen before that point; an anchor of 0 turns the anchor search
     * off. With no anchor found, indexToInsertAfter stays -1, so the item goes to position 0.
     * Example: items [progress], inserting an error with anchor -1 finds neither a same-type item
     * nor an anchor, so the error is added at index 0 and notifyItemInserted(0) fires.
     */
    private void insertItem(PeraItem item, int insertAfterViewType) {
        int viewType = item.getViewType();
        int indexOfSameType = -1;
        int indexToInsertAfter = -1;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            PeraItem current = items.get(i);
            // The anchor test runs first, so if the anchor type equals the item's own type, a
            // match counts as an anchor and is never replaced.
            if (insertAfterViewType != 0 && current.getViewType() == insertAfterViewType) {
                indexToInsertAfter = i;
            } else if (current.getViewType() == viewType) {
                indexOfSameType = i;
                break;
            }
        }
        if (indexOfSameType != -1) {
            items.set(indexOfSameType, item);
            notifyItemChanged(indexOfSameType);
        } else {
            items.add(indexToInsertAfter + 1, item);
            notifyItemInserted(indexToInsertAfter + 1);
        }
    }

    /**
     * Removes only the first item of the given type and notifies its position; when no such item
     * exists, nothing changes and no notify call is made.
     */
    private void removeItemType(int viewType) {
        int index = -1;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            PeraItem current = items.get(i);
            if (current.getViewType() == viewType) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public void onFinish() {
        // Each removal notifies the index it had at that moment, so the second call already sees
        // the list shortened by the first.
        removeItemType(AppResources.IdRes.view_type_pera_error);
        removeItemType(AppResources.IdRes.view_type_pera_progress);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AppResources.IdRes.view_type_pera_progress) {
            return PeraProgressViewHolder.create(inflater, parent);
        } else if (viewType == AppResources.IdRes.view_type_pera_error) {
            return PeraErrorViewHolder.create(inflater, parent);
        } else {
            // Only the progress and error types have holders here; any other type reported by an
            // item stops with this exception.
            throw new IllegalArgumentException("Unsupported view type: 0x" + Integer.toHexString(viewType));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(holder);
    }

    @Override
    public void onResult(ErrorInfo error) {
        // The progress row is removed before the error is inserted, so the new error lands at
        // position 0 with no leftover spinner.
        removeItemType(AppResources.IdRes.view_type_pera_progress);
        insertItem(new PeraErrorItem(error.errorMessage), -1);
    }

    @Override
    public void onRetry() {
        removeItemType(AppResources.IdRes.view_type_pera_error);
        insertItem(new PeraProgressItem(), -1);
    }

}
