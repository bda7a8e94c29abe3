/*
 * Maps the discussion type strings sent in JSON to the integer codes 1 to 15, with 999 for null,
 * empty or unlisted values. DiscussionRepository.typeName holds the reverse table, so the two must
 * change together.
 */
package ru.ok.data.discussion.parse;

import android.text.TextUtils;

public final class DiscussionTypeCodes {
    public static int codeOf(String jsonValue) {
        // TextUtils.isEmpty covers both null and the empty string, which keeps the string switch
        // below from throwing on a null value.
        if (TextUtils.isEmpty(jsonValue)) {
            return 999;
        }
        switch (jsonValue) {
            case "USER_STATUS":
                return 1;
            case "GROUP_TOPIC":
                return 2;
            case "USER_PHOTO":
                return 3;
            case "GROUP_PHOTO":
                return 4;
            case "USER_ALBUM":
                return 5;
            case "GROUP_ALBUM":
                return 6;
            case "GROUP_MOVIE":
                return 7;
            case "MOVIE":
                return 8;
            case "SHARE":
                return 9;
            case "HAPPENING_TOPIC":
                return 10;
            case "USER_FORUM":
                return 11;
            case "SCHOOL_FORUM":
                return 12;
            case "CITY_NEWS":
                return 13;
            case "GROUP_PRODUCT":
                return 14;
            case "PRESENT":
                return 15;
            default:
                return 999;
        }
    }
}
