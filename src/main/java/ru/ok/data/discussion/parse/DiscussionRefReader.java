/*
 * Reads one discussion reference from a JSON object into a Discussion. It takes the id, the
 * comment count and a numeric type code that DiscussionTypeCodes derives from the type string. A
 * JSON null yields null, and unknown keys are skipped.
 */
package ru.ok.data.discussion.parse;

import java.io.IOException;

import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.b.discussion.Discussion;

public final class DiscussionRefReader {
    public static Discussion read(JsonReader reader) throws IOException, JsonParseException {
        Discussion result;
        if (reader.peek() == 110) {
            reader.nextNull();
            result = null;
        } else {
            String id = null;
            // 999 is the code codeOf gives for empty or unrecognised strings, so a missing
            // discussion_type ends up the same as an unknown one.
            int type = 999;
            int commentCount = 0;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "discussion_id":
                        id = reader.nextNullableString();
                        break;
                    case "discussion_type":
                        type = DiscussionTypeCodes.codeOf(reader.nextString());
                        break;
                    case "comments_count":
                        commentCount = reader.nextInt();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            result = new Discussion(id, type, commentCount);
        }
        return result;
    }
}
