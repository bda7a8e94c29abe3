package ru.ok.lite.di;

import ru.ok.b.urlmap.OkHostMapper;
import ru.ok.b.urlmap.UrlMatcher;

public class ConfigModule {
    /**
     * Returns a new OkHostMapper on every call, with no instance shared between callers.
     */
    public UrlMatcher provideConfig() {
        return new OkHostMapper();
    }
}
