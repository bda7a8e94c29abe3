/*
 * Unwraps the object held under "summary" into LikeInfo through LikeInfoParser and skips every
 * other key of the outer object.
 */
package ru.ok.data.like2;

import java.io.IOException;

import ru.ok.android.json.value.JsonDataException;
import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonReader;
import ru.ok.b.likeinfo.LikeInfo;

public class LikeSummaryParser implements JsonDeserializer {
    public static final LikeSummaryParser INSTANCE = new LikeSummaryParser();

    @Override
    public Object deserialize(JsonReader reader) throws IOException, JsonDataException {
        return parseSummary(reader);
    }

    public LikeInfo parseSummary(JsonReader reader) throws IOException, JsonDataException {
        // Stays null for a null literal, for an object with no "summary", or when "summary" is
        // itself null; if "summary" appears twice, the last value wins.
        LikeInfo info = null;
        // 110 is 'n', the start of a null literal
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "summary":
                        info = LikeInfoParser.parseLikeInfo(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        }
        return info;
    }
}
