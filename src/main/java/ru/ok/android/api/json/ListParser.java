package ru.ok.android.api.json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;

/**
 * Parses a JSON array, each element with readItem and its position. A JSON null gives null;
 * elements read as null are left out.
 */
public abstract class ListParser<T> implements JsonDeserializer<List<T>> {

    protected abstract T readItem(int pos, JsonReader reader) throws IOException, JsonException;

    @Override
    public List<T> parse(JsonReader reader) throws IOException, JsonException {
        if (reader.peek() == 'n') {
            reader.nextNull();
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        reader.beginArray();
        for (int pos = 0; reader.hasNext(); pos++) {
            T item = readItem(pos, reader);
            if (item != null) {
                list.add(item);
            }
        }
        reader.endArray();
        return list;
    }
}
