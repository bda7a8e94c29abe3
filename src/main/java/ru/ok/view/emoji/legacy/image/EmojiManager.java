/*
 * Process-wide entry point for emoji rendering. A lazily created singleton formats text through
 * its StickerCache and binds the resulting spans to a TextView through a DrawableCallbackTracker.
 * The static loadSmile forwards requests to the loader from EmojiComponent and records which codes
 * are in flight.
 */
package ru.ok.view.emoji.legacy.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.view.StickerActionListener;

public final class EmojiManager {

    /**
     * This field is volatile so that the double-checked creation in getInstance hands other
     * threads a fully built instance.
     */
    private static volatile EmojiManager instance;
    private final DrawableCallbackTracker drawableTracker = new DrawableCallbackTracker();

    public static boolean animationEnabled = true;
    public static boolean placeholderEnabled = true;
    /**
     * Concurrent set of the smile codes that have been requested but not yet loaded, so the
     * loader's callback thread can remove entries while other threads add them.
     */
    public final Set<String> loadingSmiles = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>(256));
    private final StickerCache smileCache = new StickerCache();

    private EmojiManager() {
    }

    public static EmojiManager getInstance() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    synchronized (EmojiManager.class) {
                        instance = new EmojiManager();
                    }
                }
            }
        }
        return instance;
    }

    public static void loadSmile(final String src, int size, int slot, final EmojiLoader.LoadCallback listener, String consumerId) {
        // The code is added before the request, so it is already marked as loading even if the
        // callback fires synchronously.
        getInstance().loadingSmiles.add(src);
        EmojiComponent.Holder.component.provideLoader().loadSmile(src, size, slot, new EmojiLoader.LoadCallback() {
            @Override
            public void onLoaded(String code, int width, Drawable drawable) {
                // The entry is removed by the code the loader reports, not by src, so it clears
                // only if the loader passes back the same string.
                getInstance().loadingSmiles.remove(code);
                listener.onLoaded(code, width, drawable);
            }
        }, consumerId);
    }

    public CharSequence formatText(Context context, CharSequence text, StickerActionListener actionListener) {
        return smileCache.format(context, text, actionListener);
    }

    public void bindText(TextView textView, CharSequence text) {
        // Pass the text about to be shown; bindSpans reads the view's current text to unbind the
        // previous spans.
        drawableTracker.bindSpans(textView, text);
    }
}
