/*
 * Builds a ShortProduct from a product object, reading each string with its nullable variant and
 * normalizing "status" to a fixed set. The image base string becomes a Uri, and the two flags are
 * read leniently. An item is returned only when id, title and status all ended up non-null, and
 * null otherwise. parseDecimal is a separate static helper for turning a price string into a
 * BigDecimal.
 */
package ru.ok.data.market;

import java.io.IOException;
import java.math.BigDecimal;

import android.net.Uri;

import ru.ok.android.json.value.JsonDataException;
import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonReader;
import ru.ok.shortproduct.ShortProduct;

public class MarketItemParser implements JsonDeserializer {
    public static final MarketItemParser INSTANCE = new MarketItemParser();

    /**
     * Null or unrecognized values map to "UNKNOWN", e.g. "DRAFT" gives "UNKNOWN", so once a
     * "status" key has been read the status is never null.
     */
    public static String sanitizeStatus(String string) {
        if (string == null) {
            return "UNKNOWN";
        }
        switch (string) {
            case "ACTIVE":
            case "CLOSED":
            case "OUT_OF_STOCK":
            case "SOLD":
            case "AUTO_CLOSED":
                return string;
            default:
                return "UNKNOWN";
        }
    }

    public static BigDecimal parseDecimal(String value) {
        // value must not be null, since replace runs on it before the try; commas are removed as
        // grouping marks, so "1,299.50" becomes 1299.50.
        String cleaned = value.replace(",", "");
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(cleaned);
        } catch (Exception e) {
            decimal = BigDecimal.ZERO;
        }
        return decimal;
    }

    @Override
    public Object deserialize(JsonReader reader) throws IOException, JsonDataException {
        return parseItem(reader);
    }

    /**
     * The reader must be positioned at an object: there is no null-literal check before
     * beginObject, unlike the other parsers.
     */
    public ShortProduct parseItem(JsonReader reader) throws IOException, JsonDataException {
        String id = null;
        String title = null;
        String status = null;
        String deleteCommand = null;
        String markAsSpamCommand = null;
        String price = null;
        Uri imageBaseUrl = null;
        String capabilities = null;
        boolean pinned = false;
        boolean moderation = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "id":
                    id = reader.nextNullableString();
                    break;
                case "title":
                    title = reader.nextNullableString();
                    break;
                case "status":
                    status = sanitizeStatus(reader.nextNullableString());
                    break;
                case "delete_id":
                    deleteCommand = reader.nextNullableString();
                    break;
                case "mark_as_spam_id":
                    markAsSpamCommand = reader.nextNullableString();
                    break;
                case "price":
                    price = reader.nextNullableString();
                    break;
                case "image_url_base":
                    String imageUrlBase = reader.nextNullableString();
                    // A Uri is only created for a non-null string; a null value leaves
                    // imageBaseUrl null.
                    imageBaseUrl = imageUrlBase != null ? Uri.parse(imageUrlBase) : null;
                    break;
                case "capabilities":
                    capabilities = reader.nextNullableString();
                    break;
                case "is_pinned":
                    // Read with the lenient boolean accessor rather than nextBoolean.
                    pinned = reader.nextBooleanLenient();
                    break;
                case "on_moderation":
                    moderation = reader.nextBooleanLenient();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Status counts as present whenever the "status" key exists, even with a null value,
        // because sanitizeStatus maps null to "UNKNOWN"; so {"id":"1","title":"t"} gives null,
        // while adding "status":null gives an UNKNOWN product.
        return id != null && title != null && status != null ?
                new ShortProduct(id, title, status, deleteCommand, markAsSpamCommand, price, imageBaseUrl, capabilities, pinned, moderation) :
                null;
    }
}
