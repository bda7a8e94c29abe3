/*
 * Reads a JSON object into LocalUserInfo from its "uid" and "locale" fields and skips the rest. A
 * JSON null, or an object without "uid", yields null. The parser holds no fields, so the shared
 * INSTANCE is reused.
 */
package ru.ok.data.parsers.user;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.b.user.LocalUserInfo;

public class UidLocaleParser implements JsonDeserializer<LocalUserInfo> {
    public static final UidLocaleParser INSTANCE = new UidLocaleParser();

    public LocalUserInfo parseUidLocale(JsonReader parser) throws IOException, JsonParseException {
        if (parser.peek() == 110) {
            parser.skipNull();
            return null;
        }
        parser.beginObject();
        String uid = null;
        String localeString = null;
        while (parser.hasNext()) {
            String fieldName = parser.nextName();
            switch (fieldName) {
                case "uid":
                    uid = parser.stringValue();
                    break;
                case "locale":
                    localeString = parser.stringValue();
                    break;
                default:
                    parser.skipValue();
                    break;
            }
        }
        parser.endObject();
        // Only uid decides whether a result is built, and the locale may stay null. A repeated
        // field keeps its last value.
        return uid == null ? null : new LocalUserInfo(uid, localeString);
    }

    @Override
    public LocalUserInfo parse(JsonReader parser) throws IOException, JsonParseException {
        return parseUidLocale(parser);
    }
}
