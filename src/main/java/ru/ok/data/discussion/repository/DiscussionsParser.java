/*
 * Reads one page of discussions from a JSON object. A JSON null gives a null page. Otherwise each
 * element of the "discussions" array goes through TopicParser, and the "anchor" string becomes the
 * anchor for the next request. The page is built around the anchor it was requested with, and that
 * anchor's count carries into the next one.
 */
package ru.ok.data.discussion.repository;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;
import ru.ok.model.paging.impl.VideoPage;

class DiscussionsParser implements JsonDeserializer {

    /**
     * Anchor of the request that produced this response; its count is reused for the next page's
     * anchor.
     */
    private final ForwardAnchor source;

    DiscussionsParser(ForwardAnchor source) {
        this.source = source;
    }

    public Page<DiscussionInfo, ForwardAnchor> parseDiscussions(JsonReader reader) throws IOException, JsonException {
        Page<DiscussionInfo, ForwardAnchor> page = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nullValue();
        } else {
            ArrayList topics = new ArrayList<>();
            String anchor = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                    case "anchor":
                        anchor = reader.stringValue();
                        break;
                    case "discussions":
                        // Every element of the array is read with the shared TopicParser instance
                        // into the topics list.
                        CollectionParsers.parseListInto(reader, TopicParser.instance, topics);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // There is no next anchor when the page had no topics or the anchor was null or empty.
            // For example, anchor "x" with two topics and a source count of 20 gives
            // ForwardAnchor("x", 20).
            ForwardAnchor newAnchor = topics.isEmpty() || TextUtils.isEmpty(anchor) ?
                    null : new ForwardAnchor(anchor, source.count);
            page = new VideoPage<>(source, topics, newAnchor, null);
        }
        return page;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parseDiscussions(reader);
    }
}
