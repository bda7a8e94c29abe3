/*
 * Parses a JSON object of app info into a VideoRef through the EntityParser hooks: createEntity
 * supplies an empty VideoRef and parseField fills it one key at a time. Each recognised key is
 * read with the JsonReader accessor that matches the type of its target field and is stored on the
 * entity.
 */
package ru.ok.data.r.appinfo;

import java.io.IOException;

import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.parsers.common.CollectionParsers;
import ru.ok.data.sections.EntityParser;
import ru.ok.b.video.VideoRef;

public final class AppInfoParser extends EntityParser<VideoRef> {

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final AppInfoParser INSTANCE = new AppInfoParser();

    private AppInfoParser() {
    }

    @Override
    protected VideoRef createEntity() {
        return new VideoRef();
    }

    @Override
    protected boolean parseField(String name,
            JsonReader reader, VideoRef entity) throws IOException, JsonException {
        boolean isParsed;
        VideoRef ref = entity;
        // Key matching is exact and case-sensitive, as with any String switch, so a key with
        // different casing falls through to default.
        switch (name) {
            case "name":
                ref.title = reader.stringValue();
                isParsed = true;
                break;
            case "icon":
                ref.url = reader.stringValue();
                isParsed = true;
                break;
            case "url":
                ref.description = reader.stringValue();
                isParsed = true;
                break;
            case "appId":
                // appId is read as a long and width and height as ints; every other scalar key is
                // read as a string.
                ref.id = reader.longValue();
                isParsed = true;
                break;
            case "store_id":
                ref.previewUrl = reader.stringValue();
                isParsed = true;
                break;
            case "tab_store_id":
                ref.thumbnailUrl = reader.stringValue();
                isParsed = true;
                break;
            case "width":
                ref.width = reader.intValue();
                isParsed = true;
                break;
            case "height":
                ref.height = reader.intValue();
                isParsed = true;
                break;
            case "banner230x150":
                ref.duration = reader.stringValue();
                isParsed = true;
                break;
            case "tags":
                // tags is the only key that holds a JSON array, which the shared collection parser
                // turns into a list of strings.
                ref.tags = CollectionParsers.parseStringList(reader);
                isParsed = true;
                break;
            default:
                // An unrecognised key reads nothing from the reader and reports false.
                isParsed = false;
                break;
        }
        return isParsed;
    }
}
