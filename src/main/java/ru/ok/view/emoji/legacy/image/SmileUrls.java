/*
 * Builds smile image URLs by taking the base URI from the current provider and adding a getImage
 * path segment and a smileId query parameter. For example, id 42 gives the base followed by
 * getImage?smileId=42.
 */
package ru.ok.view.emoji.legacy.image;

import android.net.Uri;

public final class SmileUrls {

    /**
     * This field is volatile so that a provider replaced on one thread is seen by builds on other
     * threads.
     */
    private static volatile BaseUriProvider baseUri = DefaultUriProvider.INSTANCE;

    public static Uri buildUri(String smileId) {
        return baseUri.getBaseUri().buildUpon().appendPath("getImage").appendQueryParameter("smileId", smileId).build();
    }

    public static String buildUrl(String smileId) {
        return buildUri(smileId).toString();
    }

    private static final class DefaultUriProvider implements BaseUriProvider {

        static final BaseUriProvider INSTANCE = new DefaultUriProvider();

        @Override
        public Uri getBaseUri() {
            return BASE_URI;
        }
    }

    public interface BaseUriProvider {
        Uri BASE_URI = Uri.parse("http://smiles.example/");

        Uri getBaseUri();
    }
}
