/*
 * Reads a background layer's size rules: an object with an integer "size" and a
 * "size_instruction", which in turn holds a "type" string and a "conditions" array of text-metric
 * objects. parseItemSize calls parseSizeInstruction, which passes the nested TextMetricsParser to
 * JsonCollections.parseList to read each condition. At every level a null literal is consumed and
 * gives null, unknown keys are skipped, and absent numbers default to 0.
 */
package ru.ok.data.background;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import ru.ok.android.json.value.JsonCollections;
import ru.ok.android.json.value.JsonDataException;
import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.mediatopic.background.BackgroundLayer;
import ru.ok.mediatopic.background.BackgroundLayerInfo;
import ru.ok.mediatopic.background.Insets;

public class ItemSizeParser implements JsonDeserializer {
    public static final ItemSizeParser INSTANCE = new ItemSizeParser();

    /**
     * Private element deserializer whose only use here is reading each "conditions" entry into
     * Insets.
     */
    private static class TextMetricsParser implements JsonDeserializer {
        private static final TextMetricsParser INSTANCE = new TextMetricsParser();

        @Override
        public Object deserialize(JsonReader reader) throws IOException, JsonDataException {
            return parseTextMetrics(reader);
        }

        public Insets parseTextMetrics(JsonReader reader) throws IOException, JsonDataException {
            // Only the null-literal path returns this variable; the object path builds its own
            // Insets.
            Insets insets = null;
            // 110 is 'n', the start of a null literal
            if (reader.peek() == 110) {
                reader.nextNull();
                return insets;
            }

            // Absent keys stay 0, so {"size": 14} gives an Insets built from 14, 0, 0, 0, passed
            // in the order size, symbol count, line count, line length.
            int size = 0;
            int symbolCount = 0;
            int lineCount = 0;
            int lineLength = 0;
            reader.beginObject();
            for (; reader.hasNext();) {
                switch (reader.nextName()) {
                    case "size":
                        size = reader.nextInt();
                        break;
                    case "symbol_count":
                        symbolCount = reader.nextInt();
                        break;
                    case "line_count":
                        lineCount = reader.nextInt();
                        break;
                    case "line_length":
                        lineLength = reader.nextInt();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // An empty object still yields an Insets of four zeros, never null.
            return new Insets(size, symbolCount, lineCount, lineLength);
        }
    }

    /**
     * Reads the "size_instruction" object into a BackgroundLayerInfo; the "type" string is not
     * checked, and a null value is kept.
     */
    private BackgroundLayerInfo parseSizeInstruction(JsonReader reader) throws IOException, JsonException {
        BackgroundLayerInfo info = null;
        // 110 is 'n', the start of a null literal
        if (reader.peek() == 110) {
            reader.nextNull();
            return info;
        }

        String type = null;
        // With no "conditions" key the info gets this empty list; the key's value is handed
        // straight to JsonCollections.parseList.
        List<Insets> list = Collections.emptyList();
        reader.beginObject();
        for (; reader.hasNext();) {
            switch (reader.nextName()) {
                case "type":
                    type = reader.nextNullableString();
                    break;
                case "conditions":
                    list = JsonCollections.parseList(reader, TextMetricsParser.INSTANCE);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Built even when both keys are missing, giving an info with a null type and an empty
        // list.
        return new BackgroundLayerInfo(type, list);
    }

    @Override
    public Object deserialize(JsonReader reader) throws IOException, JsonException {
        return parseItemSize(reader);
    }

    /**
     * parses object
     * { "size": integer, "size_instruction": object }
     * {@link BackgroundLayer}
     * @param reader JSON object or null
     */
    public BackgroundLayer parseItemSize(JsonReader reader) throws IOException, JsonException {
        BackgroundLayer layer = null;
        // 110 is 'n', the start of a null literal
        if (reader.peek() == 110) {
            reader.nextNull();
            return layer;
        }

        int size = 0;
        BackgroundLayerInfo info = null;
        reader.beginObject();
        for (; reader.hasNext();) {
            switch (reader.nextName()) {
                case "size":
                    size = reader.nextInt();
                    break;
                case "size_instruction":
                    info = parseSizeInstruction(reader);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new BackgroundLayer(size, info);
    }
}
