/*
 * Turns a reshare summary JSON object into a LikeInfoState by copying each known key into the
 * matching field: count, last reshare time, reshare ids, the impression id and the self, owner and
 * possible flags. Unknown keys are skipped. A JSON null gives a null result.
 */
package ru.ok.data.repository.reshare;

import java.io.IOException;

import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonTypeException;
import ru.ok.model.state.LikeInfoState;

public final class ReshareInfoParser {
    public static LikeInfoState parse(JsonReader reader) throws IOException, JsonTypeException {
        LikeInfoState result = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            // The state is created before any key is read, so an empty object yields a
            // LikeInfoState with its default field values rather than null.
            result = new LikeInfoState();
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                    case "count":
                        result.count = reader.intValue();
                        break;
                    // The time is read as a long; the _ms suffix marks it as milliseconds.
                    case "last_reshare_date_ms":
                        result.lastReshareDateMs = reader.longValue();
                        break;
                    case "reshare_like_id":
                        result.reshareLikeId = reader.stringValue();
                        break;
                    case "reshare_possible":
                        result.resharePossible = reader.booleanValue();
                        break;
                    case "self":
                        result.self = reader.booleanValue();
                        break;
                    case "self_owner":
                        result.selfOwner = reader.booleanValue();
                        break;
                    case "reshare_object_ref":
                        result.reshareObjectRef = reader.stringValue();
                        break;
                    case "impression_id":
                        result.impressionId = reader.stringValue();
                        break;
                    // Skipping the value of an unrecognised key keeps the reader positioned on the
                    // next name, so extra server fields do not break parsing.
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        }
        return result;
    }
}
