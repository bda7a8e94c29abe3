/*
 * Turns a JSON array of text parts into one TextMarkup. Each part's text is appended to a shared
 * StringBuilder. Parts whose "ref" names a known entity kind are also handed, with an
 * EntityMarkupSpan, to MarkupParser.appendSpan. The span list is created lazily and threaded
 * through appendRichTextPart by return value, so no list is allocated while only plain parts are
 * read.
 */
package ru.ok.data.parsers.text;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;

import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.b.markup.EntityMarkupSpan;
import ru.ok.b.markup.MarkupParser;
import ru.ok.b.markup.MarkupSpan;
import ru.ok.b.markup.TextMarkup;

public final class RichTextParser {
    public static TextMarkup parseRichText(JsonReader reader) throws IOException, JsonParseException {
        ArrayList<MarkupSpan> spans = null;
        StringBuilder builder;
        // 110 is the 'n' of a JSON null
        if (reader.peek() == 110) {
            reader.skipNull();
            builder = null;
        } else {
            builder = new StringBuilder();
            reader.beginArray();
            while (reader.hasNext()) {
                spans = appendRichTextPart(reader, builder, spans);
            }
            reader.endArray();
            // An array with no linked parts, including an empty array, still yields a TextMarkup
            // with an empty span list; only a JSON null yields null.
            if (spans == null) {
                spans = new ArrayList<>();
            }
        }
        return builder == null ? null : new TextMarkup(builder.toString(), spans);
    }

    /**
     * Returns the span list to use from now on: the given one, or a newly created list when this
     * part adds the first span.
     */
    private static ArrayList<MarkupSpan> appendRichTextPart(JsonReader reader, StringBuilder builder, ArrayList<MarkupSpan> spans) throws IOException, JsonParseException {
        String text = null;
        String ref = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "ref":
                    if (reader.peek() != 110) {
                        ref = reader.stringValue();
                        break;
                    }
                    reader.skipNull();
                    break;
                case "text":
                    if (reader.peek() != 110) {
                        text = reader.stringValue();
                        break;
                    }
                    reader.skipNull();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        int type = -1;
        String entityId = null;
        if (ref != null) {
            // A reference has the form "type:id"
            int index = ref.indexOf(':');
            // Only the first colon splits, so "user:1:2" gives kind "user" and id "1:2". A ref
            // with no colon keeps type -1.
            if (index != -1) {
                String entityTypeStr = ref.substring(0, index);
                entityId = ref.substring(index + 1);
                // Prefixes other than the six listed, for example "video:5", leave type at -1, and
                // the part is then treated as plain text.
                switch (entityTypeStr) {
                    case "user":
                        type = 7;
                        break;
                    case "group":
                        type = 2;
                        break;
                    case "user_album":
                        type = 8;
                        break;
                    case "app":
                        type = 1;
                        break;
                    case "music_playlist":
                        type = 18;
                        break;
                    case "promo_app":
                        type = 27;
                        break;
                    default:
                        type = -1;
                        break;
                }
            }
        }
        // A part falls back to plain text when its kind is unknown or its id is empty, as with
        // "group:". A null text then adds nothing to the builder.
        if (type == -1 || TextUtils.isEmpty(entityId)) {
            if (text != null) {
                builder.append(text);
            }
            return spans;
        }
        EntityMarkupSpan annotation = new EntityMarkupSpan(type, entityId, ref);
        if (spans == null) {
            spans = new ArrayList<>();
        }
        // A linked part with no text still gets a span; it is passed an empty string instead of
        // null.
        MarkupParser.appendSpan(builder, text == null ? "" : text, spans, annotation);
        return spans;
    }
}
