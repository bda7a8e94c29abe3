/*
 * Creates feedback row holders for FeedbackAdapter. It supports only the feedback event view type
 * and rejects every other type.
 */
package ru.ok.view.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.cache.records.StorageRecord;
import ru.ok.view.click.ClickHandler;
import ru.ok.view.recycler.ItemViewHolder;
import ru.ok.view.recycler.ViewHolderFactory;

public class FeedbackViewHolderFactory implements ViewHolderFactory<StorageRecord, ClickHandler> {
    @Override public ItemViewHolder<StorageRecord, ClickHandler> create(int viewType,
                                                                        LayoutInflater inflater,
                                                                        ViewGroup parent,
                                                                        ClickHandler clickController) {
        if (viewType != R.id.view_type_feedback_event) {
            // The type is reported in hex, so a view type of 255 produces "Unsupported view type:
            // 0xff".
            throw new IllegalArgumentException("Unsupported view type: 0x" + Integer.toHexString(viewType));
        }
        return FeedbackEventViewHolder.create(inflater, parent, clickController);
    }
}
