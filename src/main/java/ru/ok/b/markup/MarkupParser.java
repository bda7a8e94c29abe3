/*
 * Builds TextMarkup values, a flat string plus spans that point into it, either from a single
 * object or from a JSON array. For JSON, JsonMarkupParser walks the array and calls back into a
 * handler that appends plain text or a labelled entity span, so text and spans grow together in
 * callback order. appendSpan is the shared step that sets each span's offsets from the builder
 * length before and after its label is appended.
 */
package ru.ok.b.markup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import ru.ok.b.user.UserIdentity;

public final class MarkupParser {
    /**
     * Only a UserIdentity produces content: it is added to users when that list is non-null and
     * becomes one entity span over its display name; any other non-null object yields empty text
     * with no spans, and null yields null.
     */
    public static TextMarkup fromObject(Object object, List<UserIdentity> users) {
        StringBuilder text = new StringBuilder();
        ArrayList spans = new ArrayList();
        if (object instanceof UserIdentity) {
            UserIdentity user = (UserIdentity) object;
            if (users != null) {
                users.add(user);
            }

            appendSpan(text, user.getDisplayName(), spans, new EntityMarkupSpan(user.getTypeId(), user.getId(), user.getReference()));
        }

        return object != null ? new TextMarkup(text.toString(), spans) : null;
    }

    public static TextMarkup fromJson(String json) {
        TextMarkup markup;
        try {
            markup = fromJsonArray(new JSONArray(json));
        } catch (Exception e) {
            markup = new TextMarkup("", new ArrayList());
        }

        return markup;
    }

    public static TextMarkup fromJsonArray(JSONArray jsonArray) {
        StringBuilder text = new StringBuilder();
        final ArrayList spans = new ArrayList();
        try {
            JsonMarkupParser.parse(jsonArray, new JsonMarkupParser.Handler() {

                @Override
                public void onText(String value) {
                    text.append(value);
                }

                @Override
                public void onSpanType7(String label, String entityId, String ref) {
                    MarkupParser.appendSpan(text, label, spans, new EntityMarkupSpan(7, entityId, ref));
                }

                @Override
                public void onSpanType2(String label, String entityId, String ref) {
                    MarkupParser.appendSpan(text, label, spans, new EntityMarkupSpan(2, entityId, ref));
                }

                @Override
                public void onSpanType8(String label, String entityId, String ref) {
                    MarkupParser.appendSpan(text, label, spans, new EntityMarkupSpan(8, entityId, ref));
                }

                @Override
                public void onSpanType1(String label, String entityId, String ref) {
                    MarkupParser.appendSpan(text, label, spans, new EntityMarkupSpan(1, entityId, ref));
                }

                @Override
                public void onSpanType18(String label, String entityId, String ref) {
                    MarkupParser.appendSpan(text, label, spans, new EntityMarkupSpan(18, entityId, ref));
                }

                @Override
                public void onSpanType27(String label, String entityId, String ref) {
                    MarkupParser.appendSpan(text, label, spans, new EntityMarkupSpan(27, entityId, ref));
                }
            });
        } catch (Exception e) {
        }

        // Reached even after a parse error, so the result holds whatever text and spans the
        // handler had appended up to that point.
        return new TextMarkup(text.toString(), spans);
    }

    /**
     * Example: with text "Hi " (length 3) and label "Ann", the span gets start 3 and end 6, an
     * end-exclusive range over the label.
     */
    public static void appendSpan(StringBuilder text, CharSequence str, List<MarkupSpan> spans, MarkupSpan span) {
        int start = text.length();
        text.append(str);
        int end = text.length();
        span.setStart(start);
        span.setEnd(end);
        spans.add(span);
    }
}
