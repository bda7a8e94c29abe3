/*
 * Turns comma-separated flag strings into sorted arrays, either directly or from a JSON object
 * whose flags member carries the string. Sorting lets callers test membership with
 * Arrays.binarySearch.
 */
package ru.ok.data.r.photo;

import java.io.IOException;
import java.util.Arrays;

import ru.ok.android.json.value.JsonTypeException;
import ru.ok.android.json.value.JsonReader;

public final class FlagsParser {
    public static String[] splitSorted(String flagsStr) {
        String[] flags;
        // Null or empty input yields an empty array, never null; "write,read" becomes
        // ["read","write"].
        if (flagsStr == null || flagsStr.length() <= 0) {
            flags = new String[0];
        } else {
            flags = flagsStr.split(",");
            Arrays.sort(flags);
        }
        return flags;
    }

    public static String[] readFlags(JsonReader reader) throws IOException, JsonTypeException {
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }
        reader.beginObject();
        String attrsString = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "flags":
                    attrsString = reader.nextStringOrNull();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Null when the value is a JSON null or the object has no flags member.
        return attrsString != null ? splitSorted(attrsString) : null;
    }
}
