/*
 * Static helpers that read JSON arrays element by element through a JsonDeserializer, plus
 * ready-made deserializers for a string and for a list of strings. parseList and parseListInto
 * share one loop. A JSON null array is consumed, then each element goes to the element parser and
 * null results are dropped, so the lists they fill never gain nulls.
 */
package ru.ok.data.parsers.common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonObject;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.StringJsonReader;

public final class CollectionParsers {
    /**
     * STRING_PARSER is only looked up when parse runs, after class initialization has assigned it,
     * so declaring this field first does not matter.
     */
    public static final JsonDeserializer<List<String>> STRING_LIST_PARSER = new JsonDeserializer<List<String>>() {
        public List<String> readStringList(JsonReader parser) throws IOException, JsonException {
            return parseStringList(parser);
        }

        @Override
        public List<String> parse(JsonReader parser) throws IOException, JsonException {
            return readStringList(parser);
        }
    };
    public static final JsonDeserializer<String> STRING_PARSER = new JsonDeserializer<String>() {
        public String readString(JsonReader parser) throws IOException, JsonParseException {
            // For a JSON null the token is consumed and null is returned, which parseList then
            // leaves out of the list.
            if (parser.peek() == 110) {
                parser.skipNull();
                return null;
            }
            return parser.stringValue();
        }

        @Override
        public String parse(JsonReader parser) throws IOException, JsonParseException {
            return readString(parser);
        }
    };

    /**
     * Serializes the object back to JSON text, so that the streaming parsers here can read a
     * JsonObject that is already built.
     */
    public static JsonReader createReader(JsonObject json) {
        return new StringJsonReader(json.toJson());
    }

    public static ArrayList<String> parseStringList(JsonReader parser) throws IOException, JsonException {
        return parseList(parser, STRING_PARSER);
    }

    public static <T> ArrayList<T> parseList(JsonReader parser, JsonDeserializer<T> entityParser) throws IOException, JsonException {
        // A null array gives null rather than an empty list, so callers can tell absent from
        // empty: [] gives an empty list, null gives null.
        if (parser.peek() == 110) {
            parser.skipNull();
            return null;
        }
        ArrayList<T> list = new ArrayList<>();
        parser.beginArray();
        while (parser.hasNext()) {
            T obj = entityParser.parse(parser);
            if (obj != null) {
                list.add(obj);
            }
        }
        parser.endArray();
        return list;
    }

    public static <T> void parseListInto(JsonReader parser, JsonDeserializer<T> entityParser, ArrayList<T> list) throws IOException, JsonException {
        // Unlike parseList, this appends to the caller's list. A null array leaves the list
        // unchanged.
        if (parser.peek() == 110) {
            parser.skipNull();
            return;
        }
        parser.beginArray();
        while (parser.hasNext()) {
            T obj = entityParser.parse(parser);
            if (obj != null) {
                list.add(obj);
            }
        }
        parser.endArray();
    }
}
