/*
 * Reads a presentation object into a BackgroundItem, handing the font, color and background values
 * to their own parsers and keeping text_align only when it is one of three known values.
 * readPresentation is called directly while feed items are parsed, and parse gives the same result
 * through the deserializer interface.
 */
package ru.ok.data.background;

import java.io.IOException;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.r.parse.ColorParser;
import ru.ok.mediatopic.background.Background;
import ru.ok.mediatopic.background.BackgroundItem;
import ru.ok.mediatopic.background.BackgroundLayer;

public class PresentationParser implements JsonDeserializer {
    public static final PresentationParser INSTANCE = new PresentationParser();

    /**
     * Matching is exact and case-sensitive, so "center" or "JUSTIFY" become null; a null input
     * stays null.
     */
    private String filterTextAlign(String src) {
        if (src != null) {
            switch (src) {
            case "CENTER":
            case "LEFT":
            case "RIGHT":
                break;
            default:
                src = null;
                break;
            }
        }
        return src;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException, JsonException {
        return readPresentation(reader);
    }

    public BackgroundItem readPresentation(JsonReader reader) throws IOException, JsonException {
        BackgroundItem backgroundItem = null;
        // token 110 ('n') marks a JSON null
        if (reader.peek() == 110) {
            reader.skipNull();
        } else {
            reader.beginObject();
            String id = null;
            BackgroundLayer info = null;
            int color = 0;
            String textAlign = null;
            Background bg = null;
            while (reader.hasNext()) {
                switch (reader.name()) {
                case "id":
                    id = reader.stringValue();
                    break;
                case "font":
                    info = ItemSizeParser.INSTANCE.parseItemSize(reader);
                    break;
                case "color":
                    color = ColorParser.INSTANCE.parseColor(reader);
                    break;
                case "text_align":
                    textAlign = filterTextAlign(reader.stringValue());
                    break;
                // Both key spellings go to the same parser; if both appear, the one read later
                // wins.
                case "background":
                case "backgrounds":
                    bg = BackgroundParser.INSTANCE.parseBackground(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
                }
            }
            reader.endObject();
            // An item is built for any non-null object, even an empty one, which gives null id,
            // font, alignment and background with color 0.
            backgroundItem = new BackgroundItem(info, color, textAlign, bg, id);
        }
        return backgroundItem;
    }
}
