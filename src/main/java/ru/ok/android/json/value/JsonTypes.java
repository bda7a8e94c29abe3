package ru.ok.android.json.value;

/**
 * The value kinds a JsonObject or JsonArray may hold, so that toJson can always write them.
 */
public final class JsonTypes {
    private JsonTypes() {
    }

    /**
     * Null, strings, booleans, numbers and the two containers are safe; anything else is not.
     */
    public static boolean isJsonSafe(Object value) {
        return value == null
                || value instanceof String
                || value instanceof Boolean
                || value instanceof Number
                || value instanceof JsonObject
                || value instanceof JsonArray;
    }
}
