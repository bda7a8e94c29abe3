/*
 * Parses a friends diff response into a FriendsDiffResponse. It holds friend users, online
 * statuses, friend ids, the server time and the friend id hash. Each key that is present is read
 * with its own parser. Missing keys stay null, or 0 for the time, and a JSON null response gives
 * null.
 */
package ru.ok.data.friends3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.parsers.user.UserParser;
import ru.ok.data.friends.FriendsDiffResponse;

public class FriendsDiffParser implements JsonDeserializer {

    /**
     * The class has no fields, so one shared instance serves every request.
     */
    public static final FriendsDiffParser instance = new FriendsDiffParser();

    public FriendsDiffResponse parseDiff(JsonReader reader) throws IOException, JsonException {
        FriendsDiffResponse diff = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nullValue();
        } else {
            ArrayList friends = null;
            ArrayList onlineInfos = null;
            List<String> friendIds = null;
            long time = 0;
            String hash = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                    case "friends":
                        friends = CollectionParsers.parseList(reader, UserParser.PLAIN);
                        break;
                    case "online_activity":
                        // Each element goes through OnlineStatusParser, which returns null for an
                        // entry with no uid.
                        onlineInfos = CollectionParsers.parseList(reader, OnlineStatusParser.instance);
                        break;
                    case "friend_ids":
                        friendIds = CollectionParsers.STRING_LIST_PARSER.parse(reader);
                        break;
                    case "time_ms":
                        // Going through Number.longValue drops any fractional part of the number.
                        time = reader.numberValue().longValue();
                        break;
                    case "friend_ids_hash":
                        hash = reader.optStringValue();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

            // Lists and the hash that were absent from the response are passed on as null rather
            // than as empty values.
            diff = new FriendsDiffResponse(friends, onlineInfos, friendIds, time, hash);
        }
        return diff;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parseDiff(reader);
    }
}
