/*
 * Reads a like-state object into a fresh LikeInfo, setting its public fields as each key appears;
 * a null literal gives null, and unknown keys are skipped.
 */
package ru.ok.data.like2;

import java.io.IOException;

import ru.ok.android.json.value.JsonDataException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.b.likeinfo.LikeInfo;

public final class LikeInfoParser {

    public static LikeInfo parseLikeInfo(JsonReader reader) throws IOException, JsonDataException {
        // 110 is 'n', the start of a null literal
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }

        // Fields whose keys are absent keep whatever value a new LikeInfo holds.
        LikeInfo info = new LikeInfo();

        reader.beginObject();
        for( ; reader.hasNext();) {
            switch (reader.nextName()) {
                case "self":
                    // "self" sets both liked and self to the same value; nothing here changes one
                    // without the other.
                    info.liked = info.self = reader.nextBoolean();
                    break;
                case "count":
                    info.count = reader.nextInt();
                    break;
                case "like_id":
                    info.likeId = reader.nextString();
                    break;
                case "impression_id":
                    info.impressionId = reader.nextString();
                    break;
                // Read with nextLong because the key holds a time in milliseconds.
                case "last_like_date_ms":
                    info.lastDate = reader.nextLong();
                    break;
                case "like_possible":
                    info.likePossible = reader.nextBoolean();
                    break;
                case "unlike_possible":
                    info.unlikePossible = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return info;
    }
}
