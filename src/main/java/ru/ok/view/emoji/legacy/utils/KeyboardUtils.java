/*
 * Static helpers that hide or show the soft keyboard through InputMethodManager.
 */
package ru.ok.view.emoji.legacy.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        // Uses the decor view's token, so the keyboard is hidden for the activity's window no
        // matter which view has focus.
        hideKeyboard(activity, activity.getWindow().getDecorView().getWindowToken());
    }

    public static void hideKeyboard(Context context, IBinder token) {
        // A null context or activity makes hiding a no-op, but showKeyboard expects a non-null
        // EditText.
        if (context == null) return;

        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
    }

    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to stay open until it is hidden explicitly.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
