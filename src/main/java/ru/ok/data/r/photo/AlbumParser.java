/*
 * Builds PhotoAlbum entities from JSON objects for the shared EntityParser machinery. createEntity
 * supplies an empty album. Each field name the base parser reads is routed through parseField to
 * parseAlbumField, which consumes the value and fills the matching property. Known names return
 * true; unknown names return false without reading the value.
 */
package ru.ok.data.r.photo;

import android.text.TextUtils;

import java.io.IOException;

import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.sections.EntityParser;
import ru.ok.model.entity.Referenceable;
import ru.ok.model.photo.PhotoAlbum;

public class AlbumParser extends EntityParser {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final AlbumParser INSTANCE = new AlbumParser();

    private AlbumParser() {
    }

    protected PhotoAlbum newAlbumInfo() {
        return new PhotoAlbum();
    }

    /**
     * Must read exactly one value for every name it returns true for, so the reader stays aligned
     * on the next name.
     */
    protected boolean parseAlbumField(String name, JsonReader reader, PhotoAlbum album) throws IOException, JsonException {
        switch (name) {
            case "aid":
                album.setAlbumId(reader.nextStringOrNull());
                return true;
            case "user_id":
                album.setOwnerId(reader.nextStringOrNull());
                return true;
            case "title":
                album.setTitle(reader.nextStringOrNull());
                return true;
            case "created":
                // A null created value (peek returns 110) is consumed with nextNull, and the album
                // keeps its current created value.
                if (reader.peek() != 110) {
                    album.setCreated(reader.nextStringOrNull());
                    return true;
                }
                reader.nextNull();
                return true;
            case "photos_count":
                album.setPhotosCount(reader.nextInt());
                return true;
            case "type":
                String typeName = reader.nextStringOrNull();
                // The type name is compared against every AlbumType. An empty, null or unmatched
                // name leaves the type unset, but the value is still consumed.
                if (!TextUtils.isEmpty(typeName)) {
                    for (PhotoAlbum.AlbumType t : PhotoAlbum.AlbumType.values()) {
                        if (t.getTypeName().equals(typeName)) {
                            album.setType(t);
                            break;
                        }
                    }
                }
                return true;
            case "comments_count":
                album.setCommentsCount(reader.nextInt());
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean parseField(String name, JsonReader reader, Referenceable referenceable) throws IOException, JsonException {
        // The cast holds because createEntity returns a PhotoAlbum.
        return parseAlbumField(name, reader, (PhotoAlbum) referenceable);
    }

    @Override
    protected Referenceable createEntity() {
        return newAlbumInfo();
    }
}
