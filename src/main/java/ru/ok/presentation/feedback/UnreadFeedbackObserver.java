/*
 * Connects UnreadFeedbackViewModel's unread state to an Observable2. Each null emission asks the
 * observable to refresh. Each non-null page is set as the observable's value, and this observer is
 * then added as its listener. When the observable reports a changed value, the page is passed to
 * the view model's registerObserver, which removes it as a repository callback. Nothing happens
 * until observe is called, and updates stop with the lifecycle owner.
 */
package ru.ok.presentation.feedback;

import android.arch.lifecycle.LifecycleOwner;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.cache.records.StorageRecord;
import ru.ok.core.rendering.paging.RenderedPage;

public class UnreadFeedbackObserver implements Observable2.Listener<RenderedPage<StorageRecord, DirectionalAnchor>> {

    private final LifecycleOwner lifecycleOwner;
    private final UnreadFeedbackViewModel viewModel;
    private final Observable2<RenderedPage<StorageRecord, DirectionalAnchor>> observable;

    public UnreadFeedbackObserver(LifecycleOwner lifecycleOwner,
                                  UnreadFeedbackViewModel viewModel,
                                  Observable2<RenderedPage<StorageRecord, DirectionalAnchor>> observable) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.observable = observable;
    }

    public void observe() {
        viewModel.getUnread().observe(lifecycleOwner, data -> {
            if (data == null) {
                // A null unread state triggers a refresh instead of setting a value.
                observable.refresh();
            } else {
                observable.setValue(data);
                // Runs on every non-null emission; whether repeated adds create duplicate
                // listeners depends on the Observable2 implementation.
                observable.addListener(UnreadFeedbackObserver.this);
            }
        });
    }

    @Override
    public void onValueChanged(RenderedPage<StorageRecord, DirectionalAnchor> value) {
        // registerObserver calls removeCallback, so the changed page is detached from the
        // repository.
        viewModel.registerObserver(value);
    }
}
