/*
 * Identifies an image by its main uri and an optional fallback uri; equals and hashCode use both,
 * and uri must be non-null because both dereference it.
 */
package ru.ok.widgets.image;

import android.net.Uri;

public class ImageUriKey {

    public final Uri uri;
    public final Uri fallbackUri;

    /**
     * Mutable and excluded from equals and hashCode, so changing it leaves the key's identity
     * unchanged.
     */
    public boolean enabled = true;

    public ImageUriKey(Uri uri, Uri fallbackUri) {
        this.uri = uri;
        this.fallbackUri = fallbackUri;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof ImageUriKey) {
            ImageUriKey other = (ImageUriKey) obj;

            // A key without a fallback never equals one with a fallback, even for the same uri.
            if ((fallbackUri == null) == (other.fallbackUri == null)) {
                if (fallbackUri != null) {
                    if (!fallbackUri.equals(other.fallbackUri)) {
                        return false;
                    }
                }

                return uri.equals(other.uri);
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return uri.hashCode() * 31 + (fallbackUri != null ? fallbackUri.hashCode() * 134121589 : 0);
    }
}
