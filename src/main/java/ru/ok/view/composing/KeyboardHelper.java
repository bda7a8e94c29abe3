/*
 * Hides the soft keyboard through the system InputMethodManager and then notifies registered
 * listeners. Listeners are held as keys of a static WeakHashMap, so one that nothing else
 * references can drop out of it without being removed. Notification runs under the map's lock over
 * a snapshot of its keys.
 */
package ru.ok.view.composing;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class KeyboardHelper {

	private static final WeakHashMap<Listener, Integer> listeners = new WeakHashMap<>();

	public interface Listener {
		void onKeyboardHidden();
	}

	private static void notifyListeners() {
		synchronized (listeners) {
			// The snapshot lets a callback change the map without breaking the loop that is
			// walking it.
			ArrayList<Listener> copy = new ArrayList<>(listeners.keySet());
			for (Listener listener : copy) {
				// WeakHashMap accepts a null key, so the key set can contain null.
				if (listener != null) {
					listener.onKeyboardHidden();
				}
			}
		}
	}


	public static void hideKeyboard(Activity activity) {
		if (activity != null) {
			final View windowToken = activity.getWindow().getDecorView();
			hideKeyboard(activity, windowToken.getWindowToken());
		}
	}

	public static void hideKeyboard(Context context, IBinder windowToken) {
		if (context != null) {
			final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(windowToken, 0);
			// Listeners are told after every hide request, whether or not a keyboard was actually
			// showing, because the result of hideSoftInputFromWindow is ignored.
			notifyListeners();
		}
	}

}
