package ru.ok.android.json.value;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JsonCollections {
    private JsonCollections() {
    }

    /**
     * Reads an array with the item parser. A JSON null gives null; items that parse to null are
     * left out.
     */
    public static <T> List<T> parseList(JsonReader reader, JsonDeserializer<T> itemParser) throws IOException, JsonException {
        if (reader.peek() == 'n') {
            reader.nextNull();
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            T item = itemParser.parse(reader);
            if (item != null) {
                list.add(item);
            }
        }
        reader.endArray();
        return list;
    }
}
