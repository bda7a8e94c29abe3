/*
 * An ItemQuery, reported under the name minus-votes, that decides for each feed item whether it
 * stays in the stream.
 */
package ru.ok.render.stream.filter;

import ru.ok.mediatopic.MediaTopic;
import ru.ok.b.model.Photo;
import ru.ok.b.model.ItemQuery;
import ru.ok.render.stream.StreamUtils;

public class MinusVotesFilter implements ItemQuery {
    @Override
    public String getName() {
        return "minus-votes";
    }

    // Rejects flagged items and media topics that are empty or hold only a single item of type 4
    @Override
    public boolean accept(Photo item) {
        boolean keep;
        if (item.hasFlag(16)) {
            keep = false;
        } else {
            // Only the first object StreamUtils finds is inspected; if it is not a MediaTopic,
            // null included, the item is kept.
            Object content = StreamUtils.findFirst(item, Object.class);
            if (content instanceof MediaTopic) {
                MediaTopic topic = (MediaTopic) content;
                // && binds tighter than ||, so a one-item topic is rejected only when that item's
                // type is 4, and topics with two or more items always pass.
                if (topic.getItemCount() == 0 || topic.getItemCount() == 1 && topic.getItem(0).getType() == 4) {
                    return false;
                }
            }
            keep = true;
        }

        return keep;
    }
}
