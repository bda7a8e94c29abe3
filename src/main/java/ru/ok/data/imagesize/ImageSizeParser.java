/*
 * Reads one image-size JSON object into an ImageSize through the shared INSTANCE; the private
 * constructor leaves INSTANCE as the only instance. Fields may arrive in any order, and the result
 * is built only after the object closes and passes validation.
 */
package ru.ok.data.imagesize;

import android.text.TextUtils;

import java.io.IOException;

import ru.ok.android.json.value.JsonDataException;
import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonReader;
import ru.ok.resource2.ImageSize;

public class ImageSizeParser implements JsonDeserializer {
    public static final ImageSizeParser INSTANCE = new ImageSizeParser();

    private ImageSizeParser() {
    }

    @Override
    public Object deserialize(JsonReader jsonReader)
            throws IOException, JsonDataException {
        return parse(jsonReader);
    }

    /**
     * A null or unlisted type name, including "UNDEFINED", maps to 99, the same code produced when
     * the type field is absent.
     */
    private static int parseSizeType(String name) {
        if (name == null) {
            return 99;
        }
        switch (name) {
            case "SMALL":
                return 1;
            case "BIG":
                return 2;
            case "AVATAR":
                return 3;
            case "AVATAR_CONTENT":
                return 4;
            case "UNDEFINED":
            default:
                return 99;
        }
    }

    public ImageSize parse(JsonReader jsonReader) throws IOException, JsonDataException {
        // 110 ('n') is the token of a JSON null
        if (jsonReader.peek() == 110) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        String type = null;
        int width = 0;
        int height = 0;
        String urlPrefix = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "url_prefix":
                    urlPrefix = jsonReader.nextString();
                    break;
                case "width":
                    width = jsonReader.nextInt();
                    break;
                case "height":
                    height = jsonReader.nextInt();
                    break;
                case "type":
                    type = jsonReader.nextString();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Returns null rather than a partial ImageSize when the prefix is missing or empty or
        // either side is not positive. For example, width 320 with height 0 gives null, and an
        // absent width stays at 0 with the same result.
        if (TextUtils.isEmpty(urlPrefix) || width <= 0 || height <= 0) {
            return null;
        }
        return new ImageSize(urlPrefix, width, height, parseSizeType(type));
    }
}
