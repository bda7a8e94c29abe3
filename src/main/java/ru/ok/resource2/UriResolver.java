/*
 * Declares one operation that maps a Uri to a resulting Uri.
 */
package ru.ok.resource2;

import android.net.Uri;

public interface UriResolver {
	public Uri resolve(Uri uri);
}
