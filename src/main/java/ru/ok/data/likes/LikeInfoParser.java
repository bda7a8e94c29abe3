/*
 * Turns a like.getInfo JSON reply into a page of users, with anchors for the next steps in each
 * direction. The request's pagination is held from construction because the outgoing anchors mix
 * the anchor the request came from with the one the server returned.
 */
package ru.ok.data.likes;

import java.io.IOException;
import java.util.ArrayList;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.parsers.user.UserParser;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.model.paging.impl.VideoPage;
import ru.ok.b.user.UserInfo;

public class LikeInfoParser implements JsonDeserializer {

    private final DirectionalAnchor pagination;

    public LikeInfoParser(final DirectionalAnchor pagination) {
        this.pagination = pagination;
    }

    @Override
    public Object parse(final JsonReader reader) throws IOException, JsonException {
        return parseLikeInfo(reader);
    }

    public Page<UserInfo, DirectionalAnchor> parseLikeInfo(final JsonReader reader) throws IOException, JsonException {
        // A JSON null reply yields a null page rather than an empty one.
        Page<UserInfo, DirectionalAnchor> result = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            reader.beginObject();
            String toAnchor = null;
            ArrayList<UserInfo> data = null;
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "anchor":
                        toAnchor = reader.nextString();
                        break;
                    case "users":
                        data = CollectionParsers.parseList(reader, UserParser.PLAIN);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // With no users list, the page is empty and any returned anchor is dropped, so no
            // further page in that direction is offered.
            if (data == null) {
                data = new ArrayList<>();
                toAnchor = null;
            }
            DirectionalAnchor from = null;
            DirectionalAnchor to = null;
            // Paging with direction 1, from carries the server anchor and to points back at the
            // request anchor; direction 2 swaps the roles. For a direction 1 request with anchor
            // "a" and a reply anchor "b", from is ("b", 1) and to is ("a", 2). Any other direction
            // leaves both null.
            if (pagination.direction == 1) {
                from = toAnchor == null ? null : new DirectionalAnchor(toAnchor, 1);
                if (pagination.anchor != null) {
                    to = new DirectionalAnchor(pagination.anchor, 2);
                }
            } else if (pagination.direction == 2) {
                from = pagination.anchor == null ? null : new DirectionalAnchor(pagination.anchor, 1);
                if (toAnchor != null) {
                    to = new DirectionalAnchor(toAnchor, 2);
                }
            }
            result = new VideoPage<>(pagination, data, from, to);
        }
        return result;
    }

}
