/*
 * Derives cache keys for image sizes and turns URI-like keys into flat file names.
 */
package bo.pic.android.media.cache;

import bo.pic.android.media.ImageSize;

public final class CacheKeys {

    public static TaggedKey<String> keyWithSize(String cacheKey, String tag, ImageSize size) {
        return TaggedKey.of(cacheKey + "_" + size.getWidth() + "x" + size.getHeight(), tag);
    }

    public static String toFileName(String key) {
        int p = key.indexOf("://");
        if (p >= 0) {
            key = key.substring(p + "://".length());
        }

        return key.replace('/', '-');
    }

}
