package ru.ok.web.cookie;

import ru.ok.cookie.CookieEntry;

/**
 * A cookie for a domain such as ".social.example". The URL it is set for is the https URL of that
 * domain without the leading dot.
 */
public class Cookie implements CookieEntry {
    public final String domain;
    public final String name;
    public final String value;

    public Cookie(String domain, String name, String value) {
        this.domain = domain;
        this.name = name;
        this.value = value;
    }

    @Override
    public String getUrl() {
        String host = domain.startsWith(".") ? domain.substring(1) : domain;
        return "https://" + host;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Cookie{" + domain + ": " + name + "=" + value + '}';
    }
}
