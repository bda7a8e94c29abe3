/*
 * Turns one feedback page reply into a RecordList. While streaming the object it collects the
 * anchor, the has_more flag, the event records and a shared map of referenced entities. After the
 * object is closed it resolves the entity map, lets each record pull its fields from it, and then
 * decides whether a next-page anchor exists. The request anchor given to the constructor is stored
 * in the result, tying the page to the request that produced it.
 */
package ru.ok.data.feed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.sections.SectionsParser;
import ru.ok.model.entity.EntityResolver;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.cache.records.RecordList;
import ru.ok.cache.records.StorageRecord;

public class FeedPageParser implements JsonDeserializer {
    /**
     * Anchor of the request this page answers, echoed back into the RecordList.
     */
    private final DirectionalAnchor pageRequest;

    public FeedPageParser(DirectionalAnchor request) {
        this.pageRequest = request;
    }

    @Override
    public Object deserialize(JsonReader jsonReader) throws IOException, JsonException {
        return parse(jsonReader);
    }

    public RecordList parse(JsonReader reader) throws IOException, JsonException {
        DirectionalAnchor nextAnchor;
        // A JSON null reply yields null rather than an empty page.
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }
        ArrayList<StorageRecord> records = new ArrayList<>();
        HashMap<String, Object> sections = new HashMap<>();
        reader.beginObject();

        boolean hasMore = false;
        String anchor = null;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "anchor":
                    anchor = reader.nextNullableString();
                    break;
                case "entities":
                    // Entities may come before or after the events in the stream, so they are only
                    // gathered into the map here and linked after the whole object is read.
                    SectionsParser.parseSections(reader, sections);
                    break;
                case "events":
                    // Each element is parsed by the shared FeedbackEventParser instance and
                    // appended to records.
                    CollectionParsers.parseListInto(reader, FeedbackEventParser.INSTANCE, records);
                    break;
                case "has_more":
                    hasMore = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Resolution runs once over the complete map, after every key has been read and before any
        // record reads from it.
        EntityResolver.resolve(sections);
        Iterator it = records.iterator();
        // Every record resolves its refs against the same sections map, not a copy of it.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ((StorageRecord) it.next()).collectFields(sections);
        }
        // a next page is only requested when the server reports more and gives an anchor
        if (hasMore && !TextUtils.isEmpty(anchor)) {
            // Example: has_more true with anchor "abc" gives a next anchor built from "abc".
            // has_more true with a null or empty anchor, or has_more false, gives null.
            nextAnchor = new DirectionalAnchor(anchor, 1);
        } else {
            nextAnchor = null;
        }
        return new RecordList(this.pageRequest, records, nextAnchor, null, sections);
    }
}
