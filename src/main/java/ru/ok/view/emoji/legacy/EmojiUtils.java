package ru.ok.view.emoji.legacy;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LongSparseArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import ru.ok.view.emoji.legacy.view.BottomAlignedImageSpan;
import ru.ok.view.emoji.legacy.view.ScaledBitmapDrawable;

/**
 * Converts between emoji ids (see EmojiData) and their text, and covers the emoji in a text with
 * image spans cut from the sprite pages.
 */
public final class EmojiUtils {

    private static final int VARIATION_SELECTOR_16 = 0xFE0F;

    /**
     * The sprite of each known emoji id; the same map as EmojiData.spritesByCode.
     */
    public static final LongSparseArray<EmojiSprite> sprites = EmojiData.spritesByCode;

    private static final EmojiUtils INSTANCE = new EmojiUtils();

    private EmojiUtils() {
    }

    public static EmojiUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The text of an emoji id. A single code point from the basic plane gets the emoji
     * presentation selector, so that it is not drawn as a plain symbol.
     */
    public static CharSequence getEmojiText(long emojiId) {
        StringBuilder text = new StringBuilder(4);
        int first = (int) (emojiId >>> 32);
        int second = (int) emojiId;
        if (first != 0) {
            text.appendCodePoint(first);
        }
        text.appendCodePoint(second);
        if (first == 0 && second < 0x10000) {
            text.appendCodePoint(VARIATION_SELECTOR_16);
        }
        return text;
    }

    /**
     * Flags need a space after them: two flags typed next to each other would otherwise merge
     * their regional indicator letters into other pairs.
     */
    public static boolean needsSpace(long emojiId) {
        int first = (int) (emojiId >>> 32);
        return first >= 0x1F1E6 && first <= 0x1F1FF;
    }

    /**
     * Returns the text with an EmojiSpan over every known emoji that has no image span yet. Text
     * without emoji is returned as it is.
     */
    public CharSequence decorate(Context context, CharSequence text, Paint.FontMetricsInt fontMetrics) {
        if (text == null || text.length() == 0) {
            return text;
        }
        Spannable result = null;
        EmojiDrawableManager drawables = null;
        int length = text.length();
        int offset = 0;
        while (offset < length) {
            int first = Character.codePointAt(text, offset);
            int firstEnd = offset + Character.charCount(first);
            long emojiId = -1;
            int end = firstEnd;
            // A two code point sequence is looked up before the single code point.
            if (firstEnd < length) {
                int second = Character.codePointAt(text, firstEnd);
                long pairId = ((long) first << 32) | second;
                if (sprites.get(pairId) != null) {
                    emojiId = pairId;
                    end = firstEnd + Character.charCount(second);
                }
            }
            if (emojiId == -1 && sprites.get(first) != null) {
                emojiId = first;
            }
            if (emojiId == -1) {
                offset = firstEnd;
                continue;
            }
            // A following presentation selector belongs to the emoji.
            if (end < length && Character.codePointAt(text, end) == VARIATION_SELECTOR_16) {
                end += 1;
            }
            if (result == null) {
                result = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
            }
            if (!hasImageSpan(result, offset, end)) {
                if (drawables == null) {
                    drawables = EmojiDrawableManager.getInstance(context);
                }
                ScaledBitmapDrawable drawable = drawables.getDrawable(emojiId, EmojiDrawableManager.DrawableType.TEXT);
                if (drawable != null) {
                    result.setSpan(new EmojiSpan(drawable, fontMetrics), offset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            offset = end;
        }
        return result != null ? result : text;
    }

    private static boolean hasImageSpan(Spanned text, int start, int end) {
        return text.getSpans(start, end, android.text.style.ImageSpan.class).length > 0;
    }

    /**
     * Image span for one emoji. Its line height is the text's, and the drawable is scaled to fit
     * it when the text's font metrics are known.
     */
    public static final class EmojiSpan extends BottomAlignedImageSpan {

        private final Paint.FontMetricsInt fontMetrics;

        public EmojiSpan(Drawable drawable, Paint.FontMetricsInt fontMetrics) {
            super(drawable, ALIGN_BASELINE);
            this.fontMetrics = fontMetrics;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt metrics = fontMetrics != null ? fontMetrics : paint.getFontMetricsInt();
            int textHeight = metrics.descent - metrics.ascent;
            int width = drawable.getBounds().width();
            int height = drawable.getBounds().height();
            if (textHeight > 0 && height > 0) {
                width = width * textHeight / height;
            }
            if (fm != null) {
                fm.ascent = metrics.ascent;
                fm.descent = metrics.descent;
                fm.top = metrics.top;
                fm.bottom = metrics.bottom;
            }
            return width;
        }

        @Override
        public void draw(android.graphics.Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt metrics = fontMetrics != null ? fontMetrics : paint.getFontMetricsInt();
            int textHeight = metrics.descent - metrics.ascent;
            int height = drawable.getBounds().height();
            float scale = textHeight > 0 && height > 0 ? (float) textHeight / height : 1f;
            canvas.save();
            canvas.translate(x, y + metrics.ascent);
            canvas.scale(scale, scale);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
