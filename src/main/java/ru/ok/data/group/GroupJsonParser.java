/*
 * Turns one group JSON object into a GroupInfo, reading the fields in a single pass and applying
 * the values that depend on several keys only after the object is closed. parseGroup drives the
 * loop. parseMainPhoto reads the nested photo object and picks fallback URLs, parseCategory maps
 * the category name to an int, and applyCapabilities sets boolean flags from short codes.
 * deserialize returns one group, while parseInto stores it in a map under its reference, so the
 * same INSTANCE serves both paths.
 */
package ru.ok.data.group;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import ru.ok.android.json.value.JsonDataException;
import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.r.photo.FlagsParser;
import ru.ok.data.sections.EntityConsumer;
import ru.ok.b.geo.GeoPoint;
import ru.ok.b.geo.GroupAddress;
import ru.ok.group.info.GroupInfo;
import ru.ok.group.info.GroupLocation;

public final class GroupJsonParser implements JsonDeserializer, EntityConsumer {
    public static final GroupJsonParser INSTANCE = new GroupJsonParser();

    /**
     * Maps a category name to the int stored by setType. A null name, "OTHER" and any unlisted
     * name all give 0, so an unknown category does not make parsing fail.
     */
    private static int parseCategory(String name) {
        if (name != null) {
            switch (name) {
                case "ARMY":
                    return 4;
                case "COLLEAGUE":
                    return 2;
                case "CUSTOM":
                    return 7;
                case "FACULTY":
                    return -3;
                case "HOLIDAY":
                    return 6;
                case "MOIMIR":
                    return -4;
                case "SCHOOL":
                    return 1;
                case "UNIVERSITY":
                    return 3;
                case "WORKPLACE":
                    return 5;
                case "HAPPENING":
                    return 8;
                case "OTHER":
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Reads the nested main_photo object, or consumes a JSON null and leaves the group untouched.
     * It then sets the photo URL and the subtitle from whichever sizes were present.
     */
    private static void parseMainPhoto(JsonReader jsonReader, GroupInfo group)
            throws IOException, JsonDataException {
        // 110 ('n') is the token of a JSON null
        if (jsonReader.peek() == 110) {
            jsonReader.nextNull();
            return;
        }
        jsonReader.beginObject();
        String photoUrl = null;
        String avatarUrl = null;
        String pic180min = null;
        String pic240min = null;
        String pic320min = null;
        String pic640x480 = null;
        // Every branch consumes exactly one value, including the skipped id, type and unknown
        // keys, so the reader stays positioned on the next name.
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "pic640x480":
                    pic640x480 = jsonReader.nextString();
                    break;
                case "pic320min":
                    pic320min = jsonReader.nextString();
                    break;
                case "pic240min":
                    pic240min = jsonReader.nextString();
                    break;
                case "pic180min":
                    pic180min = jsonReader.nextString();
                    break;
                case "pic128min":
                    avatarUrl = jsonReader.nextString();
                    break;
                case "pic128x128":
                    photoUrl = jsonReader.nextString();
                    break;
                case "id":
                    jsonReader.skipValue();
                    break;
                case "type":
                    jsonReader.skipValue();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // When pic640x480 is missing or empty, the first non-empty smaller size wins, in the order
        // pic320min, pic240min, pic180min, then pic128min. For example, if only pic240min "a" and
        // pic128min "b" are sent, the photo URL becomes "a".
        if (TextUtils.isEmpty(pic640x480)) {
            if (!TextUtils.isEmpty(pic320min)) {
                pic640x480 = pic320min;
            } else if (!TextUtils.isEmpty(pic240min)) {
                pic640x480 = pic240min;
            } else if (!TextUtils.isEmpty(pic180min)) {
                pic640x480 = pic180min;
            } else if (TextUtils.isEmpty(avatarUrl)) {
                pic640x480 = null;
            } else {
                pic640x480 = avatarUrl;
            }
        }
        // The setter runs only for a non-null result, so an object carrying none of these sizes
        // leaves the group's photo URL unchanged.
        if (pic640x480 != null) {
            group.setPhotoUrl(pic640x480);
        }
        // The subtitle prefers pic128min and falls back to pic128x128. Because it is set here
        // regardless of any earlier value, it overwrites a subtitle taken from picAvatar if that
        // key came first.
        if (TextUtils.isEmpty(avatarUrl)) {
            if (TextUtils.isEmpty(photoUrl)) {
                avatarUrl = null;
            } else {
                avatarUrl = photoUrl;
            }
        }
        if (avatarUrl != null) {
            group.setSubtitle(avatarUrl);
        }
    }

    /**
     * Sets one boolean on the group for each known code and ignores unrecognised codes. Flags are
     * only ever switched on here, and each element must be non-null because equals is called on
     * it.
     */
    private static void applyCapabilities(String[] flags, GroupInfo group) {
        for (String flag : flags) {
            if (flag.equals("ap")) {
                group.setFlag1(true);
            } else if (flag.equals("ca")) {
                group.setCanAddMembers(true);
            } else if (flag.equals("inv")) {
                group.setInvitable(true);
            } else if (flag.equals("at")) {
                group.setAllowTopics(true);
            } else if (flag.equals("gst")) {
                group.setGuestSearchable(true);
            } else if (flag.equals("gdt")) {
                group.setGuestDiscussionEnabled(true);
            } else if (flag.equals("av")) {
                group.setAllowVideos(true);
            } else if (flag.equals("gma")) {
                group.setGuestMediaAllowed(true);
            } else if (flag.equals("gsa")) {
                group.setGuestSearchAllowed(true);
            } else if (flag.equals("pc")) {
                group.setPublicCatalog(true);
            } else if (flag.equals("pcz")) {
                group.setPublicCatalogZone(true);
            } else if (flag.equals("pcs")) {
                group.setPublicCatalogSelf(true);
            } else if (flag.equals("cca")) {
                group.setCrossCatalogAccess(true);
            }
        }
    }

    /**
     * Returns a single GroupInfo, or null when the JSON value is null.
     */
    @Override
    public Object deserialize(JsonReader jsonReader) throws IOException, JsonDataException {
        return parseGroup(jsonReader);
    }

    /**
     * A null group adds nothing. A group whose reference is already a key replaces the earlier
     * entry, as Map.put does.
     */
    @Override
    public void parseInto(JsonReader reader, Map<String, Object> groups) throws IOException, JsonDataException {
        GroupInfo group = parseGroup(reader);
        if (group != null) {
            groups.put(group.getReference(), group);
        }
    }

    /**
     * Values that span several keys (flags, coordinates, city and address) are collected in locals
     * and applied after endObject, so the result does not depend on the order of keys.
     */
    public GroupInfo parseGroup(JsonReader jsonReader) throws IOException, JsonDataException {
        // 110 ('n') is the token of a JSON null
        if (jsonReader.peek() == 110) {
            jsonReader.nextNull();
            return null;
        }
        GroupInfo requestBuilder = new GroupInfo();
        jsonReader.beginObject();
        // attrs and capabilities are alternative sources for the same flags, and attrs takes
        // precedence when both are sent.
        String[] attrs = null;
        String[] capabilities = null;
        // out-of-range markers: a coordinate that was not sent fails the range check below
        double latitude = -100500.0d;
        double longitude = -100500.0d;
        String city = null;
        String address = null;
        // Each case uses continue, which acts like break here, and consumes exactly one value.
        // Unlisted keys are skipped so the reader stays on the next name.
        while (jsonReader.hasNext()) {
            String namePool = jsonReader.nextName();
            switch (namePool) {
                case "uid":
                    requestBuilder.setId(jsonReader.nextString());
                    continue;
                case "ref":
                    requestBuilder.setKey(jsonReader.nextString());
                    continue;
                case "name":
                    requestBuilder.setName(jsonReader.nextString());
                    continue;
                case "description":
                    requestBuilder.setDescription(jsonReader.nextString());
                    continue;
                case "premium":
                    requestBuilder.setFlag32(jsonReader.nextBoolean());
                    continue;
                case "members_count":
                    requestBuilder.setCount(jsonReader.nextInt());
                    continue;
                case "private":
                    requestBuilder.setPrivate(jsonReader.nextBoolean());
                    continue;
                case "admin_id":
                    requestBuilder.setOwnerId(jsonReader.nextString());
                    continue;
                case "created_ms":
                    requestBuilder.setCreatedAt(jsonReader.nextLong());
                    continue;
                case "photo_id":
                    requestBuilder.setPhotoId(jsonReader.nextString());
                    continue;
                case "unread_events_count":
                    requestBuilder.setUnreadEventsCount(jsonReader.nextLong());
                    continue;
                case "transfers_allowed":
                    requestBuilder.setTransfersAllowed(jsonReader.nextBoolean());
                    continue;
                case "products_tab_hidden":
                    requestBuilder.setProductsTabHidden(jsonReader.nextBoolean());
                    continue;
                // picAvatar only fills an empty subtitle, so it yields to a subtitle already set
                // from main_photo when that key came earlier.
                case "picAvatar": {
                    String str = jsonReader.nextString();
                    if (!TextUtils.isEmpty(str) && requestBuilder.getSubtitle() == null) {
                        requestBuilder.setSubtitle(str);
                    }
                    continue;
                }
                case "scope_id":
                    requestBuilder.setScopeId(jsonReader.nextString());
                    continue;
                case "main_photo":
                    parseMainPhoto(jsonReader, requestBuilder);
                    continue;
                case "attrs":
                    attrs = FlagsParser.readFlags(jsonReader);
                    continue;
                case "capabilities":
                    capabilities = FlagsParser.splitSorted(jsonReader.nextString());
                    continue;
                case "category":
                    requestBuilder.setType(parseCategory(jsonReader.nextString()));
                    continue;
                case "subcategory_id": {
                    String subcategoryId = jsonReader.nextString();
                    // An empty subcategory id leaves the location unset rather than creating an
                    // empty GroupLocation.
                    if (!TextUtils.isEmpty(subcategoryId)) {
                        requestBuilder.setLocation(new GroupLocation(subcategoryId));
                    }
                    continue;
                }
                case "location_latitude":
                    latitude = jsonReader.nextDouble();
                    continue;
                case "location_longitude":
                    longitude = jsonReader.nextDouble();
                    continue;
                case "city":
                    city = jsonReader.nextString();
                    continue;
                case "address":
                    address = jsonReader.nextString();
                    continue;
                case "start_date":
                    requestBuilder.setStartDate(jsonReader.nextLong());
                    continue;
                case "end_date":
                    requestBuilder.setEndDate(jsonReader.nextLong());
                    continue;
                case "homepage_url":
                    requestBuilder.setUrl(jsonReader.nextString());
                    continue;
                case "phone":
                    requestBuilder.setPhone(jsonReader.nextString());
                    continue;
                case "business":
                    requestBuilder.setBusiness(jsonReader.nextBoolean());
                    continue;
                case "status":
                    requestBuilder.setStatus(jsonReader.nextString());
                    continue;
                case "feed_subscription":
                    requestBuilder.setFeedSubscription(jsonReader.nextBoolean());
                    continue;
                case "notifications_subscription":
                    requestBuilder.setNotificationsSubscription(jsonReader.nextBoolean());
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // Capabilities are only consulted when no attrs value was read. If both are null, this
        // parser sets no flags at all.
        if (attrs == null) {
            attrs = capabilities;
        }
        if (attrs != null) {
            applyCapabilities(attrs, requestBuilder);
        }
        // Both coordinates must have been sent and be in range: latitude within [-90, 90] and
        // longitude within [-360, 360]. For example, 55.75 and 37.62 produce a GeoPoint badge,
        // while a latitude sent without a longitude fails this check.
        if (latitude >= -90.0d && latitude <= 90.0d && longitude >= -360.0d && longitude <= 360.0d) {
            requestBuilder.setBadge(new GeoPoint(latitude, longitude));
        }
        // An address without a city is dropped. The cover is built only when the city is
        // non-empty, with the other GroupAddress slots left null.
        if (!TextUtils.isEmpty(city)) {
            requestBuilder.setCover(new GroupAddress(null, null, city, address, null, null));
        }
        return requestBuilder;
    }
}
