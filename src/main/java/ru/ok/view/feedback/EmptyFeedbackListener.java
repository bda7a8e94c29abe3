/*
 * Implements Observable2 with every method doing nothing: added listeners are never called, set
 * values are dropped, and refresh has no effect.
 */
package ru.ok.view.feedback;

import ru.ok.presentation.feedback.Observable2;

public class EmptyFeedbackListener<TData> implements Observable2<TData> {
    @Override
    public void addListener(Listener listener) {
        // intentionally blank
    }

    @Override
    public void setValue(TData value) {
        // intentionally blank
    }

    @Override
    public void refresh() {
        // intentionally blank
    }
}
