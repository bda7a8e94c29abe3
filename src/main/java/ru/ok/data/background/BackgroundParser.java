/*
 * Turns a JSON background value (a null literal, one object, or an array of objects) into a
 * Background. parseBackground looks at the first token and sends arrays to parseList, which runs
 * parseBackgroundItem on each element and then collapses the survivors. parseBackgroundItem
 * buffers every known key in locals, in whatever order the keys arrive, and only after the object
 * closes does the sanitized "type" choose which Background to build. A missing or unknown type
 * gives null, and the item is left out.
 */
package ru.ok.data.background;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.r.parse.ColorParser;
import ru.ok.mediatopic.background.Background;
import ru.ok.mediatopic.background.ContainerBackground;
import ru.ok.mediatopic.background.ImageBackground;
import ru.ok.mediatopic.background.LinearGradientBackground;
import ru.ok.mediatopic.background.SolidBackground;

public class BackgroundParser implements JsonDeserializer {
    /**
     * Shared instance; the class has no fields besides this one, so all parse values live in
     * method locals and calls do not share state.
     */
    public static final BackgroundParser INSTANCE = new BackgroundParser();

    /**
     * Whitelist of the three type names parseBackgroundItem can build; anything else, e.g.
     * "VIDEO", becomes null so that item yields null instead of an exception.
     */
    private String sanitizeType(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "LINEAR_GRADIENT":
            case "SIMPLE":
            case "IMAGE":
                return value;
            default:
                return null;
        }
    }

    /**
     *
     * @param reader ONLY JSON array
     */
    private Background parseList(JsonReader reader) throws IOException, JsonException {
        List<Background> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            // parseBackgroundItem consumes the whole element, a null literal included, so the
            // array loop stays aligned from one element to the next.
            Background background = parseBackgroundItem(reader);
            if (background != null) {
                list.add(background);
            }
        }
        reader.endArray();
        // An empty array, or one where every element was null or had an unknown type, gives null;
        // a single survivor is returned bare, e.g. [null, {"type":"SIMPLE"}] yields a
        // SolidBackground, not a one-element ContainerBackground.
        int size = list.size();
        return size == 0 ?
                null :
                size == 1 ?
                        list.get(0) :
                        new ContainerBackground(list);
    }

    /**
     *
     * @param reader JSON object or null
     */
    private Background parseBackgroundItem(JsonReader reader) throws IOException, JsonException {
        // 110 is 'n', the start of a null literal
        if (reader.peek() == 110) {
            reader.nextNull();
            return null;
        }
        // Values a missing key leaves for the constructors: 0 for colours and angle, -1 for image
        // width and height, and Integer.MIN_VALUE for each padding.
        String type = null;
        int color = 0;
        float angle = 0;
        int startColor = 0;
        int endColor = 0;
        String url = null;
        int imageWidth = -1;
        int imageHeight = -1;
        int imagePaddingLeft = Integer.MIN_VALUE;
        int imagePaddingTop = Integer.MIN_VALUE;
        int imagePaddingRight = Integer.MIN_VALUE;
        int imagePaddingBottom = Integer.MIN_VALUE;

        reader.beginObject();
        for ( ; reader.hasNext() ; ) {
            // "type" may come after the fields it selects, so every field is read regardless of
            // type; values that do not apply, such as "angle" on a SIMPLE item, are parsed and
            // then ignored.
            switch (reader.nextName()) {
                case "type":
                    type = sanitizeType(reader.nextNullableString());
                    break;
                case "color":
                    color = ColorParser.INSTANCE.parseColor(reader);
                    break;
                case "angle":
                    angle = reader.nextFloat();
                    break;
                case "start_color":
                    startColor = ColorParser.INSTANCE.parseColor(reader);
                    break;
                case "end_color":
                    endColor = ColorParser.INSTANCE.parseColor(reader);
                    break;
                case "base_url":
                    url = reader.nextString();
                    break;
                case "width":
                    imageWidth = reader.nextInt();
                    break;
                case "height":
                    imageHeight = reader.nextInt();
                    break;
                case "left":
                    imagePaddingLeft = reader.nextInt();
                    break;
                case "top":
                    imagePaddingTop = reader.nextInt();
                    break;
                case "right":
                    imagePaddingRight = reader.nextInt();
                    break;
                case "bottom":
                    imagePaddingBottom = reader.nextInt();
                    break;
                // Unknown keys have their value skipped, nested objects and arrays included, so
                // the next nextName starts at a key.
                default:
                    reader.skipValue();
            }
        }
        // The object is closed before the type check, so the reader has moved past this item even
        // when null is returned.
        reader.endObject();
        if (type == null) {
            return null;
        }
        switch (type) {
            case "SIMPLE":
                return new SolidBackground(color);
            case "LINEAR_GRADIENT":
                return new LinearGradientBackground(angle, startColor, endColor);
            case "IMAGE":
                return new ImageBackground(url, imageWidth, imageHeight, imagePaddingLeft, imagePaddingTop, imagePaddingRight, imagePaddingBottom);
            default:
                return null;
        }
    }

    @Override
    public Object deserialize(JsonReader reader) throws IOException, JsonException {
        // Adapter for the JsonDeserializer interface, which returns Object.
        return parseBackground(reader);
    }

    public Background parseBackground(JsonReader reader) throws IOException, JsonException {
        // Any token other than a null literal or an array start is handed to parseBackgroundItem,
        // which then expects an object.
        int token = reader.peek();
        // 110 is 'n', the start of a null literal
        if (token == 110) {
            reader.nextNull();
            return null;
        }
        // 91 is '[', the start of an array
        return token == 91 ?
                parseList(reader) :
                parseBackgroundItem(reader);
    }
}
