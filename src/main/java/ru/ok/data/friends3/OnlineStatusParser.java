/*
 * Parses one user's online status entry into a UserOnlineInfo. It returns null when the value is
 * JSON null or has no uid. Fields missing from the entry keep defaults: online code 1, last online
 * time 0, and both call flags false.
 */
package ru.ok.data.friends3;

import android.text.TextUtils;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.user.UserParser;
import ru.ok.b.user.UserOnlineInfo;

public class OnlineStatusParser implements JsonDeserializer {

    /**
     * The class has no fields; FriendsDiffParser uses this instance for each "online_activity"
     * element.
     */
    public static final OnlineStatusParser instance = new OnlineStatusParser();

    public UserOnlineInfo parseOnlineStatus(JsonReader reader) throws IOException, JsonParseException {
        UserOnlineInfo status = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nullValue();
        } else {
            String userId = null;
            // Code 1 is kept when the entry has no "online" key.
            int online = 1;
            long lastOnline = 0;
            boolean canCall = false;
            boolean canVMail = false;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                    case "uid":
                        userId = reader.stringValue();
                        break;
                    case "online":
                        // Decoding is left to UserParser, so codes match the ones read for users.
                        online = UserParser.parseOnlineStatus(reader);
                        break;
                    case "last_online_ms":
                        lastOnline = reader.numberValue().longValue();
                        break;
                    case "can_vcall":
                        canCall = reader.booleanValue();
                        break;
                    case "can_vmail":
                        canVMail = reader.booleanValue();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // An empty or missing uid gives null even for a well-formed object, so callers of this
            // parser must expect null results.
            if (!TextUtils.isEmpty(userId)) {
                status = new UserOnlineInfo(userId, online, lastOnline, canCall, canVMail);
            }
        }
        return status;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonParseException {
        return parseOnlineStatus(reader);
    }
}
