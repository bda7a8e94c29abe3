/*
 * Contract through which the emoji code reaches the host app: loading a smile drawable by code and
 * size with an asynchronous callback, mapping ids to codes, creating views, wrapping drawables and
 * logging events.
 */
package ru.ok.view.emoji.legacy.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface EmojiLoader {

    void runOnUi(Runnable runnable, boolean needSync);

    void loadSmile(String code, int size, int slot, LoadCallback callback, String consumer);

    interface LoadCallback {
        void onLoaded(String code, int size, Drawable drawable);
    }

    String getSmileCode(int smileId);

    View createView(Context context);

    Drawable wrapDrawable(Drawable drawable);

    void logEvent(String event, String... values);
}
