/*
 * Reads one user JSON object into a UserInfo in a single pass. Each known field lands in a local
 * with a default, unknown fields are skipped, and the object is assembled only after endObject. A
 * JSON null, or a missing or empty uid, yields null. PLAIN and WITH_FLAG differ only in the value
 * copied into user.flagged. parseInto stores each parsed user in a map under its reference for the
 * EntityConsumer side.
 */
package ru.ok.data.parsers.user;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.data.r.parse.DateParser;
import ru.ok.data.sections.EntityConsumer;
import ru.ok.b.geo.GroupAddress;
import ru.ok.b.user.UserCurrentStatus;
import ru.ok.b.user.UserInfo;
import ru.ok.b.user.UserOnlineInfo;

public class UserParser implements JsonDeserializer<UserInfo>, EntityConsumer {
    public static final UserParser PLAIN = new UserParser(false);
    public static final UserParser WITH_FLAG = new UserParser(true);
    /**
     * Copied unchanged into the flagged field of every user this instance builds.
     */
    private boolean withFlag;

    UserParser(boolean blocked) {
        this.withFlag = blocked;
    }

    public UserInfo parseUser(JsonReader parser) throws IOException, JsonParseException {
        if (parser.peek() == 110) {
            parser.skipNull();
            return null;
        }
        String ref = null;
        String uid = null;
        String firstName = null;
        String lastName = null;
        String name = null;
        // Defaults kept when a field is absent: gender 9, online status 1, age -1, and zero for
        // times and counts.
        int gender = 9;
        int onlineStatus = 1;
        // Set by any of "online", "can_vcall", "can_vmail" and "last_online_ms"; without one of
        // these, no UserOnlineInfo is built.
        boolean hasOnlineInfo = false;
        long lastOnline = 0L;
        String anyPic = null;
        String pic224 = null;
        String pic288 = null;
        String pic600 = null;
        boolean canVCall = false;
        boolean canVMail = false;
        int age = -1;
        GroupAddress location = null;
        String photoId = null;
        String picFull = null;
        boolean isPrivate = false;
        boolean premium = false;
        boolean hasServiceInvisible = false;
        String currentStatusId = null;
        String currentStatusText = null;
        long currentStatusDate = 0L;
        long currentStatusTrackId = 0L;
        String birthDate = null;
        boolean showLock = false;
        boolean vip = false;
        long registeredDate = 0L;
        int commonFriendsCount = 0;
        String locale = null;
        parser.beginObject();
        while (parser.hasNext()) {
            String fieldName = parser.nextName();
            switch (fieldName) {
                case "uid":
                    uid = parser.stringValue();
                    break;
                case "ref":
                    ref = parser.stringValue();
                    break;
                case "first_name":
                    firstName = parser.stringValue();
                    break;
                case "last_name":
                    lastName = parser.stringValue();
                    break;
                case "name":
                    name = parser.stringValue();
                    break;
                case "gender": {
                    String genderValue = parser.textValue();
                    // Matching ignores case, so "MALE" gives 1, "female" gives 2, and any other
                    // text keeps the default 9.
                    if ("male".equalsIgnoreCase(genderValue)) {
                        gender = 1;
                        break;
                    }
                    if ("female".equalsIgnoreCase(genderValue)) {
                        gender = 2;
                    }
                    break;
                }
                case "online":
                    // The online field counts as online info even when its value maps back to the
                    // default 1.
                    onlineStatus = parseOnlineStatus(parser);
                    hasOnlineInfo = true;
                    break;
                case "can_vcall":
                    canVCall = parser.booleanValue();
                    hasOnlineInfo = true;
                    break;
                case "can_vmail":
                    canVMail = parser.booleanValue();
                    hasOnlineInfo = true;
                    break;
                case "age":
                    age = parser.intValue();
                    break;
                case "last_online_ms":
                    lastOnline = parser.longValue();
                    hasOnlineInfo = true;
                    break;
                case "photo_id":
                    photoId = parser.stringValue();
                    break;
                case "pic_full":
                    picFull = parser.stringValue();
                    break;
                case "pic224x224":
                    pic224 = parser.stringValue();
                    break;
                case "pic288x288":
                    pic288 = parser.stringValue();
                    break;
                case "pic600x600":
                    pic600 = parser.stringValue();
                    break;
                case "private":
                    isPrivate = parser.booleanValue();
                    break;
                case "premium":
                    premium = parser.booleanValue();
                    break;
                case "has_service_invisible":
                    hasServiceInvisible = parser.booleanValue();
                    break;
                case "current_status_id":
                    currentStatusId = parser.stringValue();
                    break;
                case "current_status":
                    currentStatusText = parser.stringValue();
                    break;
                case "current_status_date_ms":
                    currentStatusDate = parser.longValue();
                    break;
                case "current_status_track_id":
                    currentStatusTrackId = parser.numberValue().longValue();
                    break;
                case "birthday": {
                    String birthdayValue = parser.stringValue();
                    // An empty birthday string leaves birthDate null without calling DateParser; text
                    // that is no yyyy-MM-dd date is dropped, a date is kept as the server sent it.
                    if (!TextUtils.isEmpty(birthdayValue)) {
                        birthDate = DateParser.parseDate(birthdayValue) == null ? null : birthdayValue;
                    }
                    break;
                }
                case "location":
                    location = parseLocation(parser);
                    break;
                case "show_lock":
                    showLock = parser.booleanValue();
                    break;
                case "vip":
                    vip = parser.booleanValue();
                    break;
                case "registered_date_ms":
                    registeredDate = parser.longValue();
                    break;
                case "common_friends_count":
                    commonFriendsCount = parser.intValue();
                    break;
                case "locale":
                    locale = parser.stringValue();
                    break;
                default:
                    // The first other picture field is kept as a fallback picture
                    if (fieldName.toLowerCase().startsWith("pic") && TextUtils.isEmpty(anyPic)) {
                        // The prefix test ignores case. It runs only after the named picture
                        // fields, so pic_full or pic224x224 never reach it, while a field such as
                        // pic128x128 does. An empty first value lets a later pic field replace it.
                        anyPic = parser.stringValue();
                        break;
                    }
                    parser.skipValue();
                    break;
            }
        }
        parser.endObject();
        // The status object is built only when its id is non-empty, so a status text or date
        // without an id is dropped.
        UserCurrentStatus currentStatus = !TextUtils.isEmpty(currentStatusId)
                ? new UserCurrentStatus(currentStatusId, currentStatusText, currentStatusDate, currentStatusTrackId)
                : null;
        // The uid check comes after the whole object has been read, so the reader is past the end
        // of the object even when null is returned.
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        // Example: an object with only uid and "can_vmail": true gives UserOnlineInfo(uid, 1, 0,
        // false, true).
        UserOnlineInfo onlineInfo = hasOnlineInfo ? new UserOnlineInfo(uid, onlineStatus, lastOnline, canVCall, canVMail) : null;
        // Picture fallback chain: pic_full, else pic288x288, else pic224x224. Only null counts as
        // absent here, so an empty pic_full string is kept. Example: with only pic224x224 present,
        // photoFallbackUrl is that URL.
        if (picFull == null) {
            picFull = pic288;
        }
        String bigPicUrl = picFull == null ? pic224 : picFull;
        UserInfo user = new UserInfo(uid);
        user.firstName = firstName;
        user.lastName = lastName;
        user.name = name;
        user.mainPhotoUrl = anyPic;
        user.pic224x224 = pic224;
        user.pic288x288 = pic288;
        user.pic600x600 = pic600;
        user.age = age;
        user.counters = location;
        user.onlineInfo = onlineInfo;
        user.gender = gender;
        // label and mediumPicUrl are set to fixed values here, whatever the JSON holds.
        user.label = "";
        user.photoId = photoId;
        user.photoFallbackUrl = bigPicUrl;
        user.mediumPicUrl = null;
        user.privateProfile = isPrivate;
        user.premium = premium;
        user.hasServiceInvisible = hasServiceInvisible;
        user.currentStatus = currentStatus;
        user.birthday = birthDate;
        user.showLock = showLock;
        user.vip = vip;
        user.registeredDate = registeredDate;
        user.locale = locale;
        user.setCommonFriendsCount(commonFriendsCount);
        user.flagged = this.withFlag;
        // ref is null when the object had no "ref" field.
        user.setReference(ref);
        return user;
    }

    /**
     * Maps the status text case-sensitively: "mobile" gives 3, null or empty gives 1, and any
     * other text, for example "web", gives 2.
     */
    public static int parseOnlineStatus(JsonReader parser) throws IOException, JsonParseException {
        String status = parser.stringValue();
        if ("mobile".equals(status)) {
            return 3;
        }
        return TextUtils.isEmpty(status) ? 1 : 2;
    }

    /**
     * Returns null for a JSON null, but a GroupAddress with all-null fields for an empty object.
     */
    private static GroupAddress parseLocation(JsonReader parser) throws IOException, JsonParseException {
        if (parser.peek() == 110) {
            parser.skipNull();
            return null;
        }
        String city = null;
        String country = null;
        String code = null;
        parser.beginObject();
        while (parser.hasNext()) {
            String fieldName = parser.nextName();
            switch (fieldName) {
                // "countryName" always overwrites, while "country" only fills an empty value. A
                // non-empty countryName therefore wins in either field order.
                case "country": {
                    String c = parser.stringValue();
                    if (TextUtils.isEmpty(country)) {
                        country = c;
                    }
                    break;
                }
                case "countryCode":
                    code = parser.stringValue();
                    break;
                case "countryName":
                    country = parser.stringValue();
                    break;
                case "city":
                    city = parser.stringValue();
                    break;
                default:
                    parser.skipValue();
                    break;
            }
        }
        parser.endObject();
        // The last three address parts are passed as null, since only city, country name and
        // country code are read.
        return new GroupAddress(country, code, city, null, null, null);
    }

    @Override
    public UserInfo parse(JsonReader parser) throws IOException, JsonParseException {
        return parseUser(parser);
    }

    @Override
    public void parseInto(JsonReader parser, Map<String, Object> container) throws IOException, JsonParseException {
        // A user that parses to null, such as one without a uid, adds nothing to the container. A
        // later user with the same reference replaces the earlier one.
        UserInfo user = parseUser(parser);
        if (user != null) {
            container.put(user.getReference(), user);
        }
    }
}
