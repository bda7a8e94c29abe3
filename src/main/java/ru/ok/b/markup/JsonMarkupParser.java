/*
 * Turns a JSON array of text parts into Handler calls, one per part and in array order, so a
 * caller can build styled text by appending plain runs and spans as they arrive. Each part's ref
 * is split at its first colon into a kind and an id. A known kind becomes a numeric type, and a
 * second switch on that type picks the callback.
 */
package ru.ok.b.markup;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Walks rich text stored as a JSON array of parts, {"text": s, "ref": "type:id"}. A part whose ref
 * names a user (7), group (2), user album (8), app (1), music playlist (18) or promo app (27) with
 * a non-empty id goes to the matching span callback; every other part is plain text.
 */
final class JsonMarkupParser {

    /**
     * Each span callback gets the part's text as label, the id after the colon, and the whole ref
     * unchanged.
     */
    interface Handler {
        void onText(String value);

        void onSpanType7(String label, String entityId, String ref);

        void onSpanType2(String label, String entityId, String ref);

        void onSpanType8(String label, String entityId, String ref);

        void onSpanType1(String label, String entityId, String ref);

        void onSpanType18(String label, String entityId, String ref);

        void onSpanType27(String label, String entityId, String ref);
    }

    /**
     * All use is through the static parse method.
     */
    private JsonMarkupParser() {
    }

    /**
     * An element that is not a JSON object makes getJSONObject throw, which ends the walk after
     * the callbacks already made for earlier parts.
     */
    static void parse(JSONArray parts, Handler handler) throws JSONException {
        for (int i = 0, n = parts.length(); i < n; i++) {
            JSONObject part = parts.getJSONObject(i);
            // A part without "text" is passed on as an empty string, never null.
            String text = part.optString("text", "");
            // isNull is tested first so that a JSON null ref leaves ref null instead of becoming a
            // string.
            String ref = part.isNull("ref") ? null : part.optString("ref", null);
            int type = -1;
            String entityId = null;
            if (ref != null) {
                // The first colon splits the ref, so "user:1:2" gives kind "user" and id "1:2".
                int index = ref.indexOf(':');
                if (index != -1) {
                    // The id is taken before the kind is checked; for an unknown kind type stays
                    // -1 and the id is ignored.
                    entityId = ref.substring(index + 1);
                    switch (ref.substring(0, index)) {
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
                            break;
                    }
                }
            }
            // A ref with no colon, an unknown kind or nothing after the colon (for example
            // "user:") sends the part to onText.
            if (type == -1 || TextUtils.isEmpty(entityId)) {
                handler.onText(text);
                continue;
            }
            switch (type) {
                case 7:
                    handler.onSpanType7(text, entityId, ref);
                    break;
                case 2:
                    handler.onSpanType2(text, entityId, ref);
                    break;
                case 8:
                    handler.onSpanType8(text, entityId, ref);
                    break;
                case 1:
                    handler.onSpanType1(text, entityId, ref);
                    break;
                case 18:
                    handler.onSpanType18(text, entityId, ref);
                    break;
                // Only 27 can reach this branch, because type is either -1, which was handled
                // above, or one of the six values set by the first switch.
                default:
                    handler.onSpanType27(text, entityId, ref);
                    break;
            }
        }
    }
}
