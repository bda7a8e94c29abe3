/*
 * Bundles a stored record with its author, title, styled text, video stream and count provider
 * into a render item of the feedback-event view type, which gets a click action only when a
 * discussion is given.
 */
package ru.ok.feed.event.item;

import android.text.Spannable;

import ru.ok.clicks.DiscussionClick;
import ru.ok.b.discussion.Discussion;
import ru.ok.feed.event.R;
import ru.ok.cache.records.StorageRecord;
import ru.ok.cache.records.VideoStream;
import ru.ok.b.user.UserIdentity;
import ru.ok.render.CountProvider;
import ru.ok.render.CountedRenderItem;

public class FeedEventItem extends CountedRenderItem<StorageRecord> {
	public final UserIdentity author;
	public final String title;
	public final Spannable text;
	public final VideoStream resolver;
	public final CountProvider style;

	public FeedEventItem(StorageRecord data, UserIdentity author, String title, Spannable text,
	                     VideoStream resolver, Discussion discussion, CountProvider style) {
		// With a null discussion the item gets no click action; otherwise a DiscussionClick wraps
		// it, with its second argument left null.
		super(R.id.view_type_feedback_event, data, discussion != null ? new DiscussionClick(discussion, null) : null);
		this.author = author;
		this.title = title;
		this.text = text;
		this.resolver = resolver;
		this.style = style;
	}
}
