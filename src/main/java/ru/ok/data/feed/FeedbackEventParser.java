/*
 * Parses one feedback event object into a StorageRecord, mapping the event type string to a
 * numeric order. The actor, subject and action references are stored in the record's tertiary,
 * primary and secondary keys. FeedPageParser uses the single INSTANCE for every element of the
 * events array, which works because the parser keeps no per-event state. Events whose type maps to
 * the unknown code come back as null.
 */
package ru.ok.data.feed;

import android.text.TextUtils;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonSyntaxException;
import ru.ok.cache.records.StorageRecord;

public class FeedbackEventParser implements JsonDeserializer {
    static final FeedbackEventParser INSTANCE = new FeedbackEventParser();

    /**
     * Example: "LIKE" gives 1 and "COMMENT" gives 2. Any other string, such as "SHARE", gives 999,
     * the code that the end of parse drops. Matching is case-sensitive, so "like" also gives 999.
     */
    private int parseType(String value) {
        switch (value) {
            case "LIKE":
                return 1;
            case "COMMENT":
                return 2;
            default:
                return 999;
        }
    }

    @Override
    public Object deserialize(JsonReader jsonReader) throws IOException, JsonSyntaxException {
        return parse(jsonReader);
    }

    public StorageRecord parse(JsonReader reader) throws IOException, JsonSyntaxException {
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }
        StorageRecord record = new StorageRecord();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "type": {
                    String type = reader.nextString();
                    // An empty type leaves the order as StorageRecord set it, so whether such an
                    // event survives the final check depends on that starting value.
                    if (!TextUtils.isEmpty(type)) {
                        record.setOrder(parseType(type));
                    }
                    break;
                }
                case "actor_ref":
                    record.setTertiaryKey(reader.nextString());
                    break;
                case "subject_ref":
                    record.setPrimaryKey(reader.nextString());
                    break;
                case "action_ref":
                    record.setSecondaryKey(reader.nextString());
                    break;
                case "count":
                    // The count value goes to limit and total_count goes to count. intValue
                    // truncates fractional numbers, so 3.7 becomes 3.
                    record.setLimit(reader.nextNumber().intValue());
                    break;
                case "total_count":
                    record.setCount(reader.nextNumber().intValue());
                    break;
                case "timestamp":
                    // longValue keeps the full timestamp range, which intValue would overflow.
                    record.setTimestamp(reader.nextNumber().longValue());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // events of an unknown type are dropped
        return record.getOrder() == 999 ? null : record;
    }
}
