/*
 * Keeps image spans in a TextView redrawing that view. When new text is bound, the spans of the
 * view's current text are unbound first. Then each ScaledBitmapDrawable or WebImageDrawable span
 * in the new text is added to one shared ViewCallbackList per drawable, so a drawable shown in
 * several views invalidates all of them. The map holds drawables weakly, so an entry goes away
 * once nothing else references its drawable.
 */
package ru.ok.view.emoji.legacy.image;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import ru.ok.view.emoji.legacy.view.ScaledBitmapDrawable;

final class DrawableCallbackTracker {

    /**
     * Weak keys mean a drawable dropped by every text loses its list without an explicit unbind.
     */
    private Map<Drawable, ViewCallbackList> drawableMap = new WeakHashMap<>();

    private void unbindSpans(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (ImageSpan span : spanned.getSpans(0, spanned.length(), ImageSpan.class)) {
                Drawable drawable = span.getDrawable();
                Class<?> clazz = drawable.getClass();
                // The class must match exactly, so subclasses of either type are skipped and other
                // ImageSpan drawables keep whatever callback they had.
                if (clazz == ScaledBitmapDrawable.class) {
                    unbindDrawable(textView, drawable);
                } else if (clazz == WebImageDrawable.class) {
                    unbindWebDrawable(textView, (WebImageDrawable) drawable);
                }
            }
        }
    }

    private void bindDrawable(TextView textView, Drawable drawable) {
        // One list is reused per drawable, so a second view showing the same drawable is added to
        // it rather than replacing the first view's callback.
        ViewCallbackList callbackList = drawableMap.get(drawable);
        if (callbackList == null) {
            callbackList = new ViewCallbackList();
            drawableMap.put(drawable, callbackList);
        }
        callbackList.register(textView);
        drawable.setCallback(callbackList);
    }

    private void bindWebDrawable(TextView textView, WebImageDrawable drawable) {
        bindDrawable(textView, drawable);
        // The list is read back from the map, where bindDrawable has just stored it, and is also
        // passed on to the loaded inner image.
        drawable.setDrawableCallback(drawableMap.get(drawable));
    }

    private void unbindDrawable(TextView textView, Drawable drawable) {
        ViewCallbackList callbackList = drawableMap.get(drawable);
        if (callbackList != null) {
            callbackList.unregister(textView);
            // The callback is cleared only once no view is left, so the remaining views keep
            // redrawing.
            if (callbackList.isEmpty()) {
                drawableMap.remove(drawable);
                drawable.setCallback(null);
            }
        } else {
            // A drawable with no tracked list still has its callback cleared.
            drawable.setCallback(null);
        }
    }

    private void unbindWebDrawable(TextView textView, WebImageDrawable drawable) {
        ViewCallbackList callbackList = drawableMap.get(drawable);
        if (callbackList != null) {
            callbackList.unregister(textView);
            if (callbackList.isEmpty()) {
                drawableMap.remove(drawable);
                drawable.setDrawableCallback(null);
            }
        } else {
            drawable.setDrawableCallback(null);
        }
    }

    public void bindSpans(TextView textView, CharSequence text) {
        // This must run first because textView.getText() still returns the old text here; calling
        // it after setText would unbind the new spans instead.
        unbindSpans(textView);
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (ImageSpan span : spanned.getSpans(0, spanned.length(), ImageSpan.class)) {
                Drawable drawable = span.getDrawable();
                Class<?> clazz = drawable.getClass();
                if (clazz == ScaledBitmapDrawable.class) {
                    bindDrawable(textView, drawable);
                } else if (clazz == WebImageDrawable.class) {
                    bindWebDrawable(textView, (WebImageDrawable) drawable);
                }
            }
        }
    }
}
