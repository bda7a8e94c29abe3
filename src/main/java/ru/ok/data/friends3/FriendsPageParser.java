/*
 * Parses one page of friend requests into a FriendRequestsResponse. The "users" array goes through
 * the plain user parser, and the "anchor" string is kept for the next page. A JSON null response
 * gives null.
 */
package ru.ok.data.friends3;

import java.io.IOException;
import java.util.ArrayList;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.parsers.user.UserParser;
import ru.ok.data.friends.FriendRequestsResponse;

public class FriendsPageParser implements JsonDeserializer {

    /**
     * The class has no fields, so FriendsApi.getFriendRequests shares this one instance.
     */
    public static final FriendsPageParser instance = new FriendsPageParser();

    public FriendRequestsResponse parsePage(JsonReader reader) throws IOException, JsonException {
        FriendRequestsResponse response = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nullValue();
        } else {
            ArrayList users = null;
            String anchor = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                    case "anchor":
                        anchor = reader.stringValue();
                        break;
                    case "users":
                        users = CollectionParsers.parseList(reader, UserParser.PLAIN);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Missing users stay null rather than an empty list. The anchor is passed on as
            // received, even when empty, unlike DiscussionsParser, which drops an empty anchor.
            response = new FriendRequestsResponse(users, anchor);
        }
        return response;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parsePage(reader);
    }
}
