/*
 * Reads one page of photos from a JSON object with "anchor", "photos" and "hasMore" keys into a
 * PhotosResult. The photo array is read element by element with the PhotoParser from
 * ru.ok.data.r.photo. parse() delegates here so the class can serve as a JsonDeserializer.
 */
package ru.ok.data.repository.feed.parser;

import java.io.IOException;
import java.util.ArrayList;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.source.PhotosResult;

public class PhotosPageParser implements JsonDeserializer {
    public static final PhotosPageParser INSTANCE = new PhotosPageParser();

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parsePhotosPage(reader);
    }

    public PhotosResult parsePhotosPage(JsonReader reader) throws IOException, JsonException {
        PhotosResult result = null;
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nextNull();
        } else {
            // Defaults used when a key is absent: an empty list, a null anchor and hasMore false,
            // so any non-null object still yields a PhotosResult.
            ArrayList photos = new ArrayList();
            String anchor = null;
            boolean hasMore = false;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.name()) {
                    case "anchor":
                        anchor = reader.nextString();
                        break;
                    case "photos":
                        CollectionParsers.parseListInto(reader, ru.ok.data.r.photo.PhotoParser.INSTANCE, photos);
                        break;
                    case "hasMore":
                        hasMore = reader.nextBoolean();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // The result is built only after endObject, so the three keys may arrive in any order.
            result = new PhotosResult(photos, anchor, hasMore);
        }
        return result;
    }
}
