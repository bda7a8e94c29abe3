/*
 * Parses one catalog page, with its anchor, hasMore flag and videos, into a VideoPage. It also
 * builds the descriptors for the neighbouring pages from the requested page and the response. The
 * side the request came from keeps the request's own anchor. The other side gets the response
 * anchor only when more items exist.
 */
package ru.ok.data.video;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.video2.VideoJsonParser;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.model.paging.impl.VideoPage;
import ru.ok.b.videoserial.Video;

public class VideoPageParser implements JsonDeserializer {

    /**
     * The page that was requested. Its direction and anchor decide how the neighbour anchors are
     * built.
     */
    private final DirectionalAnchor pageInfo;

    public VideoPageParser(DirectionalAnchor pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return parsePage(reader);
    }

    public Page<Video, DirectionalAnchor> parsePage(JsonReader reader) throws IOException, JsonException {
        // 110 marks a null value
        if (reader.peek() == 110) {
            reader.nullValue();
            return null;
        }
        // Stays null when the response has no "videos" key. Absent flags default to hasMore false
        // and no anchor.
        ArrayList<Video> videoList = null;
        boolean hasMore = false;
        String anchorId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.name()) {
                case "anchor":
                    anchorId = reader.stringValue();
                    break;
                case "hasMore":
                    hasMore = reader.booleanValue();
                    break;
                case "videos":
                   videoList = CollectionParsers.parseList(reader, VideoJsonParser.INSTANCE);
                   break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        DirectionalAnchor backward, forward;
        // Example: a request with direction 1 and anchor "A", and a response with hasMore true and
        // anchor "B", gives backward ("B", 1) and forward ("A", 2). With hasMore false, backward
        // is null.
        if (pageInfo.direction == 1) {
            backward = (hasMore && !TextUtils.isEmpty(anchorId)) ? new DirectionalAnchor(anchorId, 1) : null;
            forward = new DirectionalAnchor(pageInfo.anchor, 2);
        } else {
            backward = new DirectionalAnchor(pageInfo.anchor, 1);
            // Example: a request with direction 2 and anchor "A", and a response with anchor "B"
            // and hasMore true, gives backward ("A", 1) and forward ("B", 2). A missing or empty
            // anchor makes forward null.
            forward = (hasMore && !TextUtils.isEmpty(anchorId)) ? new DirectionalAnchor(anchorId, 2) : null;
        }
        return new VideoPage<>(pageInfo, videoList, backward, forward);
    }
}
