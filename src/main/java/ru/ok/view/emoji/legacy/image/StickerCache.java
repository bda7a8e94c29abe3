package ru.ok.view.emoji.legacy.image;

import android.content.Context;
import android.support.v4.util.LruCache;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.regex.Matcher;

import ru.ok.view.emoji.legacy.view.BottomAlignedImageSpan;
import ru.ok.view.emoji.legacy.view.StickerActionListener;

/**
 * Turns sticker markup in a text into sticker images. The image drawable of a code is kept and
 * shared by every text that shows the sticker, so each sticker is loaded once.
 */
final class StickerCache {

    private final LruCache<String, WebImageDrawable> drawables = new LruCache<>(64);

    /**
     * Returns the text with every sticker markup covered by the sticker's image, or the text
     * itself when it holds no markup. With a listener, taps and long taps on a sticker go to it.
     */
    public CharSequence format(Context context, CharSequence text, final StickerActionListener listener) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        Matcher matcher = StickerUrlBuilder.MARKUP.matcher(text);
        Spannable result = null;
        while (matcher.find()) {
            final String code = matcher.group(1);
            if (result == null) {
                result = text instanceof Spannable ? (Spannable) text : new SpannableStringBuilder(text);
            }
            result.setSpan(new BottomAlignedImageSpan(getDrawable(context, code)), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (listener != null) {
                result.setSpan(new StickerClickSpan(code, listener), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result != null ? result : text;
    }

    private WebImageDrawable getDrawable(Context context, String code) {
        WebImageDrawable drawable = drawables.get(code);
        if (drawable == null) {
            int size = SmileSizes.getBaseSize(context);
            drawable = new WebImageDrawable(context.getApplicationContext(), SmileUrls.buildUrl(code), size, size);
            drawables.put(code, drawable);
        } else {
            // A drawable whose load failed before asks again.
            drawable.loadIfNeeded();
        }
        return drawable;
    }

    private static final class StickerClickSpan extends ClickableSpan implements View.OnLongClickListener {
        private final String code;
        private final StickerActionListener listener;

        StickerClickSpan(String code, StickerActionListener listener) {
            this.code = code;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onStickerClick(widget, code);
        }

        @Override
        public boolean onLongClick(View v) {
            return listener.onStickerLongClick(v, code);
        }

        @Override
        public void updateDrawState(android.text.TextPaint ds) {
            // No link colour or underline over the sticker image.
        }
    }
}
