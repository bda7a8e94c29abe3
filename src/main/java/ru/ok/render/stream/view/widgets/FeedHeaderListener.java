package ru.ok.render.stream.view.widgets;

import ru.ok.render.stream.model.StreamItemState;

/**
 * Receives the taps on a feed item header: on the header itself, and on its options button.
 */
public interface FeedHeaderListener {

    void onHeaderAction(FeedHeaderView view, StreamItemState data);

    void onHeaderDismissView(FeedHeaderView view, StreamItemState data);
}
