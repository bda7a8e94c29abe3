package ru.ok.data.imagecache;

import android.net.Uri;
import android.text.TextUtils;

import ru.ok.resource2.UriResolver;

/**
 * Maps URIs carrying both "bid" and "t" query parameters to the image cache scheme.
 */
public class ImageCacheUriMapper implements UriResolver {

    @Override
    public Uri resolve(Uri uri) {

        // getQueryParameter throws on opaque URIs. If either parameter is empty, the URI comes
        // back unchanged.
        if (uri.isHierarchical()) {
            final String bid = uri.getQueryParameter("bid");
            final String t = uri.getQueryParameter("t");

            if (!TextUtils.isEmpty(bid) && !TextUtils.isEmpty(t)) {
                return Uri.parse("ok-image-cache:bid=" + bid + "&t=" + t);
            }
        }

        return uri;
    }
}
