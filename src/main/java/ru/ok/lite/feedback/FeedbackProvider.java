/*
 * Contract for a parent fragment that owns the feedback feed: an Observable2 of pages of render
 * items keyed by directional anchors.
 */
package ru.ok.lite.feedback;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.cache.records.StorageRecord;
import ru.ok.presentation.feedback.Observable2;
import ru.ok.render.RenderItem;

public interface FeedbackProvider {
    Observable2<Page<RenderItem<StorageRecord>, DirectionalAnchor>>
    getFeedback();
}
