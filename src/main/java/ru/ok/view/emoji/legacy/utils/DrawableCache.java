/*
 * A process-wide static cache that maps string keys to weakly held drawables, so an entry stops
 * giving a result once its drawable is garbage-collected.
 */
package ru.ok.view.emoji.legacy.utils;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class DrawableCache {

	private static final Map<String, WeakReference<Drawable>> cache = new HashMap<>();

	public static Drawable get(String key) {
		Drawable drawable = null;
		WeakReference<Drawable> ref = cache.get(key);
		if (ref != null) {
			drawable = ref.get();
			// Stale entries are pruned lazily here. A missing key and a collected drawable both
			// return null.
			if (drawable == null) {
				cache.remove(key);
			}
		}

		return drawable;
	}

	public static void put(String key, Drawable drawable) {
		cache.put(key, new WeakReference<>(drawable));
	}

	public static String toKey(String code) {
        return code;
    }

	public static String toStaticKey(String code) {
        // For example, code "abc" gives "abc/static", which keeps it separate from the
        // toKey("abc") entry.
        return new StringBuilder(code).append("/static").toString();
    }

}
