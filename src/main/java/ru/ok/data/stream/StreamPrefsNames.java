/*
 * Builds SharedPreferences file names as "stream_" followed by the URL-encoded user id, optionally
 * joined by "_" to the author key. StreamCacheClearer finds the files by this shared prefix.
 */
package ru.ok.data.stream;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import ru.ok.b.model.AuthorInfo;

final class StreamPrefsNames {

    static String prefsName(String userId) throws UnsupportedEncodingException {
        return "stream_" + URLEncoder.encode(userId, "UTF-8");
    }

    static String prefsName(String userId, AuthorInfo authorInfo) throws UnsupportedEncodingException {
        return "stream_" + URLEncoder.encode(userId + "_" + authorInfo.getKey(), "UTF-8");
    }
}
