/*
 * Reads a users.getRelationInfo reply into a single Flags value holding the feed-subscription
 * state and whether the market capability is present. parseRelations walks the top-level object to
 * the relations array, parseRelationsList walks that array, and parseRelationInfo reads one entry,
 * using parseCapabilities to turn the capability string into bits. A JSON null at any of these
 * levels yields null.
 */
package ru.ok.data.relations;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.user.Flags;

public class RelationsParser implements JsonDeserializer {

    /**
     * Holds no state, so the one shared instance can be reused across requests.
     */
    public static final RelationsParser INSTANCE = new RelationsParser();

    // Maps the comma-separated capability codes to bit flags
    private int parseCapabilities(final String str) {
        // Example: "gi,sm" gives 1 | 4 = 5. Unknown codes are skipped, and a null string gives 0.
        // Tokens are matched exactly, so " sm" with a leading space sets nothing.
        int flags = 0;
        if (str != null) {
            String[] tokens = str.split(",");
            for (String token : tokens) {
                switch (token) {
                    case "gi":
                        flags |= 1;
                        break;
                    case "fi":
                        flags |= 2;
                        break;
                    case "sm":
                        flags |= 4;
                        break;
                    case "va":
                        flags |= 8;
                        break;
                }
            }
        }
        return flags;
    }

    private Flags parseRelationsList(final JsonReader reader) throws IOException, JsonParseException {
        Flags result = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            reader.beginArray();
            while (reader.hasNext()) {
                // only the last entry of the list is kept
                result = parseRelationInfo(reader);
            }
            reader.endArray();
        }
        return result;
    }

    private Flags parseRelationInfo(final JsonReader reader) throws IOException, JsonParseException {
        Flags result = null;
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            reader.beginObject();
            // Both default to false when their key is absent, so an empty object yields
            // Flags(false, false).
            boolean subscription = false;
            boolean showMarket = false;
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "feed_subscription":
                        subscription = reader.nextBoolean();
                        break;
                    case "capabilities":
                        final int flags = parseCapabilities(reader.nextString());
                        // Only the sm bit (4) is used here; the other capability bits are computed
                        // and then dropped.
                        showMarket = (flags & 4) == 4;
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            result = new Flags(showMarket, subscription);
        }
        return result;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonParseException {
        return parseRelations(reader);
    }

    public Flags parseRelations(final JsonReader reader) throws IOException, JsonParseException {
        Flags result = null;
        // Without a relations key, or with an empty relations array, the result stays null.
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                if ("relations".equals(reader.nextName())) {
                    result = parseRelationsList(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return result;
    }

}
