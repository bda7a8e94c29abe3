/*
 * Returns a new ImageCacheUriMapper as the UriResolver on every call; package-private, so callers
 * must share this package.
 */
package ru.ok.lite.di;

import ru.ok.data.imagecache.ImageCacheUriMapper;
import ru.ok.resource2.UriResolver;

public class StoreModule {

    UriResolver provideStore() {
        return new ImageCacheUriMapper();
    }
}
