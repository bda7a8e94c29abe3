/*
 * Parses one page of comments. The comments array goes through CommentParser into a list, and
 * has_more, anchor and is_first decide which paging anchors the page carries. The anchor
 * timestamps come from the earliest and latest comment dates, assigned according to the query's
 * chronologicalDirection. The items are reversed for queries whose direction is sent as BACKWARD,
 * and everything is wrapped in a VideoPage.
 */
package ru.ok.data.discussion.repository;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.discussion.Comment;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.model.paging.impl.VideoPage;

public class CommentsPageParser implements JsonDeserializer {

    private final Discussion ref;
    private final ChronologicalAnchor query;

    CommentsPageParser(Discussion ref, ChronologicalAnchor query) {
        this.ref = ref;
        this.query = query;
    }

    @Override
    public Object deserialize(JsonReader reader) throws IOException, JsonException {
        return parsePage(reader);
    }

    public Page<Comment, ChronologicalAnchor> parsePage(JsonReader reader) throws IOException, JsonException {
        Page page;
        if (reader.peek() == 110) {
            reader.nextNull();
            page = null;
        } else {
            String anchor = null;
            boolean hasMore = false;
            boolean isFirst = false;
            ArrayList<Comment> items = new ArrayList<>();
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "comments":
                        CollectionParsers.parseListInto(reader, new CommentParser(ref), items);
                        break;
                    case "has_more":
                        hasMore = reader.nextBoolean();
                        break;
                    case "anchor":
                        anchor = reader.nextString();
                        break;
                    case "is_first":
                        isFirst = reader.nextBoolean();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();

            // Starting from the extreme long values lets one pass find the smallest and largest
            // date. With no comments they stay at MAX and MIN.
            long firstTimestamp = Long.MAX_VALUE;
            long lastTimestamp = Long.MIN_VALUE;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                Comment comment = (Comment) items.get(i);
                if (comment.date < firstTimestamp) {
                    firstTimestamp = comment.date;
                }
                if (comment.date > lastTimestamp) {
                    lastTimestamp = comment.date;
                }
            }
            long backwardAnchorTs;
            long forwardAnchorTs;
            // When all dates are equal, which includes one comment or none, both anchor timestamps
            // become 0. Example: dates 100, 300 and 200 with chronologicalDirection 1 give
            // backward 100 and forward 300. Any other direction value swaps them.
            if (firstTimestamp < lastTimestamp) {
                if (this.query.chronologicalDirection == 1) {
                    backwardAnchorTs = firstTimestamp;
                    forwardAnchorTs = lastTimestamp;
                } else {
                    backwardAnchorTs = lastTimestamp;
                    forwardAnchorTs = firstTimestamp;
                }
            } else {
                backwardAnchorTs = 0;
                forwardAnchorTs = 0;
            }

            ChronologicalAnchor backwardAnchor;
            ChronologicalAnchor forwardAnchor;
            // There is no backward anchor on the first page or without an anchor string. There is
            // no forward anchor unless the server reports more items and sent an anchor. Both
            // anchors reuse the same anchor string and differ only in the second argument and the
            // timestamp.
            if (isFirst || TextUtils.isEmpty(anchor)) {
                backwardAnchor = null;
            } else {
                backwardAnchor = new ChronologicalAnchor(anchor, 2, this.query.chronologicalDirection, backwardAnchorTs);
            }
            if (hasMore && !TextUtils.isEmpty(anchor)) {
                forwardAnchor = new ChronologicalAnchor(anchor, 1, this.query.chronologicalDirection, forwardAnchorTs);
            } else {
                forwardAnchor = null;
            }
            // Direction 2 is the value commentsRequest sends as BACKWARD. The list is reversed in
            // place after the timestamps are taken, and those timestamps do not depend on list
            // order.
            if (this.query.direction == 2) {
                Collections.reverse(items);
            }
            page = new VideoPage(this.query, items, forwardAnchor, backwardAnchor);
        }
        return page;
    }
}
