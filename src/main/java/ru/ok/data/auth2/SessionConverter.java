/*
 * Converts one session type between a RequestInfo and the string key-value pairs that
 * AuthPrefsConverter stores in preferences.
 */
package ru.ok.data.auth2;

import java.util.Map;

import ru.ok.auth.RequestInfo;
import ru.ok.domain.storage.ComposeException;

public interface SessionConverter {
    RequestInfo.Builder fromMap(Map<String,String> map) throws ComposeException;

    void toMap(RequestInfo session, Map<String,String> map) throws ComposeException;
}
