package ru.ok.cookie;

/**
 * One cookie for CookieUtils.setCookies: the URL it is set for, its name and its value.
 */
public interface CookieEntry {
    String getUrl();

    String getName();

    String getValue();
}
