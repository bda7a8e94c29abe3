/*
 * Reads a JSON object of named sections, each an array of entities of one kind, and stores every
 * entity in the env map under its reference. The section name picks the parser, and unknown
 * sections are skipped whole. All sections write into one map, so they share its keys, and a later
 * entity with an equal reference replaces an earlier one.
 */
package ru.ok.data.sections;

import java.io.IOException;
import java.util.Map;

import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.r.appinfo.AppInfoParser;
import ru.ok.data.group.GroupJsonParser;
import ru.ok.data.background.FeedItemParser;
import ru.ok.data.r.track.TrackParser;
import ru.ok.data.r.photo.AlbumParser;
import ru.ok.data.r.photo.PhotoParser;
import ru.ok.data.parsers.user.UserParser;
import ru.ok.data.video2.VideoJsonParser;

public final class SectionsParser {

    /**
     * env is filled in place and nothing is returned; a JSON null leaves env unchanged.
     */
    public static void parseSections(JsonReader reader, Map<String, Object> env) throws IOException, JsonException {
        // 110 is 'n': the value is a JSON null
        if (reader.peek() == 110) {
            reader.nullValue();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                EntityConsumer parser = null;
                String name = reader.name();
                switch (name) {
                    case "apps":
                        parser = AppInfoParser.INSTANCE;
                        break;
                    // These three section names share one parser, so their photos are stored
                    // alike.
                    case "group_photos":
                    case "user_photos":
                    case "photos":
                        parser = PhotoParser.INSTANCE;
                        break;
                    case "group_albums":
                        parser = AlbumParser.INSTANCE;
                        break;
                    case "users":
                        parser = UserParser.PLAIN;
                        break;
                    case "groups":
                        parser = GroupJsonParser.INSTANCE;
                        break;
                    case "media_topics":
                        parser = FeedItemParser.INSTANCE;
                        break;
                    case "videos":
                        parser = VideoJsonParser.INSTANCE;
                        break;
                    case "music_tracks":
                        parser = TrackParser.INSTANCE;
                        break;
                    // The value is skipped here and parser stays null, so the check below reads
                    // nothing more for this name.
                    default:
                        reader.skipValue();
                }

                if (parser != null) {
                    parseSection(reader, env, parser);
                }
            }
            reader.endObject();
        }
    }

    /**
     * The consumer reads exactly one array element per call and adds it to env; a JSON null
     * section is consumed and ignored.
     */
    private static void parseSection(JsonReader reader, Map<String, Object> env, EntityConsumer parser) throws IOException, JsonException {
        if (reader.peek() == 110) {
            reader.nullValue();
        } else {
            reader.beginArray();
            while (reader.hasNext()) {
                parser.parseInto(reader, env);
            }
            reader.endArray();
        }
    }
}
