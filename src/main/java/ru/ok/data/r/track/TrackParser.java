/*
 * Reads a music track JSON object into a generic CacheEntry and can also add the entry to a cache
 * map keyed by its id. Track members are stored in CacheEntry fields under other names: the album
 * name as source, the artist as description, the title as label and the duration as sortOrder. The
 * id and ref become the default and resolved ids once the object has been read.
 */
package ru.ok.data.r.track;

import java.io.IOException;
import java.util.Map;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.sections.EntityConsumer;
import ru.ok.b.cache.CacheEntry;
import ru.ok.util.PluralUtils;

public class TrackParser implements JsonDeserializer, EntityConsumer {
    public static final TrackParser INSTANCE = new TrackParser();

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parseTrack(reader);
    }

    @Override
    public void parseInto(JsonReader reader, Map<String, Object> caches) throws IOException, JsonException {
        // Entries are keyed by getDefaultId, which parseTrack sets from the track id.
        CacheEntry entry = parseTrack(reader);
        if (entry != null) {
            caches.put(entry.getDefaultId(), entry);
        }
    }

    public CacheEntry parseTrack(JsonReader reader) throws IOException, JsonException {
        // A JSON null (peek returns 110) is consumed and yields null.
        if (reader.peek() != 110) {
            CacheEntry id;
            CacheEntry track = new CacheEntry();
            reader.beginObject();
            // The id and ref are held in locals and applied only after endObject, so member order
            // does not matter.
            String ref = null;
            String trackId = null;
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "albumName":
                        track.source = reader.nextString();
                        break;
                    case "artistName":
                        track.description = reader.nextString();
                        break;
                    case "id":
                        trackId = reader.nextString();
                        break;
                    case "ref":
                        ref = reader.nextString();
                        break;
                    case "title":
                        track.label = reader.nextString();
                        break;
                    case "duration":
                        track.sortOrder = reader.nextInt();
                        break;
                    default:
                        // Unknown members are skipped so that the reader stays positioned on the
                        // next name.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // A track without an id is dropped
            if (!PluralUtils.isEmptyString(trackId)) {
                track.setDefaultId(trackId);
                // ref is still null here when the object has no ref member.
                track.setResolvedId(ref);
                id = track;
            } else {
                id = null;
            }
            return id;
        }
        reader.nextNull();
        return null;
    }
}
