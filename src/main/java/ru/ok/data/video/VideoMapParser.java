/*
 * Parses a JSON response object and returns the videos from its "videos" array as a map keyed by
 * video id. A JSON null body or array yields null, and all other keys are skipped.
 */
package ru.ok.data.video;

import android.support.v4.util.ArrayMap;

import java.io.IOException;
import java.util.Map;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.video2.VideoJsonParser;
import ru.ok.b.videoserial.Video;

public class VideoMapParser implements JsonDeserializer {

    /**
     * Holds no state, so the single shared instance can be reused across requests.
     */
    public static final VideoMapParser INSTANCE = new VideoMapParser();

    private Map<String, Video> parseVideoList(JsonReader reader) throws IOException, JsonException {
        // 110 marks a null value
        if (reader.peek() == 110) {
            reader.nullValue();
            return null;
        }
        // Entries the video parser returns as null are left out. If two entries share an id, the
        // later one replaces the earlier.
        Map<String, Video> videos = new ArrayMap<>();
        reader.beginArray();
        while (reader.hasNext()) {
            Video video = VideoJsonParser.INSTANCE.parseVideo(reader);
            if (video != null) {
                videos.put(video.getId(), video);
            }
        }
        reader.endArray();
        return videos;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parseVideoMap(reader);
    }

    public Map<String, Video> parseVideoMap(JsonReader reader) throws IOException, JsonException {
        // Same null check as in parseVideoList, so a null body returns null without reading an
        // object.
        if (reader.peek() == 110) {
            reader.nullValue();
            return null;
        }
        // Stays null when the object has no "videos" key, so callers get null instead of an empty
        // map.
        Map<String, Video> videoList = null;

        reader.beginObject();
        while (reader.hasNext()) {
            if ("videos".equals(reader.name())) {
                videoList = parseVideoList(reader);
            } else {
                // Unknown keys are skipped whole, so the reader stays aligned for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return videoList;
    }
}
