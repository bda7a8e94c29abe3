/*
 * Fresco cache key factory that runs each source URI through a UriResolver, so cache keys are
 * built from the resolved URI rather than the requested one.
 */
package ru.ok.imageloader;

import android.net.Uri;

import ru.ok.resource2.UriResolver;

public class UriMapperAdapter extends com.facebook.imagepipeline.cache.DefaultCacheKeyFactory {
    private final UriResolver resolver;

    public UriMapperAdapter(UriResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Uri getCacheKeySourceUri(Uri uri) {
        return this.resolver.resolve(uri);
    }
}
