/*
 * Reads a JSON wrapper object such as {"photo": {...}} and returns the inner photo. The inner
 * photo is read by the other PhotoParser. parse() is the JsonDeserializer entry and delegates to
 * parsePhoto.
 */
package ru.ok.data.repository.feed.parser;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonException;
import ru.ok.b.photo.Photo;

public class PhotoParser implements JsonDeserializer {
    public static final PhotoParser INSTANCE = new PhotoParser();

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parsePhoto(reader);
    }

    public Photo parsePhoto(JsonReader reader) throws IOException, JsonException {
        // Stays null when the value is JSON null or the object has no "photo" key; if "photo"
        // appears twice, the later one wins.
        Photo result = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                if ("photo".equals(reader.name())) {
                    // The nested value goes to the PhotoParser in ru.ok.data.r.photo, not
                    // to this class.
                    result = ru.ok.data.r.photo.PhotoParser.INSTANCE.parsePhoto(reader);
                } else {
                    // Every other value must be consumed so that the next hasNext() and name()
                    // calls land on the following key.
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return result;
    }
}
