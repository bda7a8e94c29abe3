package ru.ok.view.emoji.legacy.image;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sticker URLs and the markup that stands for a sticker inside a text: "#u" + code + "s#".
 */
public final class StickerUrlBuilder {

    private static final String MARKUP_START = "#u";
    private static final String MARKUP_END = "s#";

    /**
     * Matches the sticker markup; group 1 is the sticker code.
     */
    static final Pattern MARKUP = Pattern.compile("#u([0-9A-Za-z_\\-]+)s#");

    private StickerUrlBuilder() {
    }

    /**
     * The sticker's image URL, asking for the given size in pixels. A size of 0 or less is left
     * out.
     */
    public static String buildUrl(String code, int width, int height) {
        Uri.Builder builder = SmileUrls.buildUri(code).buildUpon();
        if (width > 0) {
            builder.appendQueryParameter("width", String.valueOf(width));
        }
        if (height > 0) {
            builder.appendQueryParameter("height", String.valueOf(height));
        }
        return builder.build().toString();
    }

    public static String toMarkup(String code) {
        return MARKUP_START + code + MARKUP_END;
    }

    /**
     * Replaces sticker image URLs in the text (as pasted from a message) with sticker markup.
     * Text without such URLs is returned as it is.
     */
    public static CharSequence normalize(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        Matcher matcher = urlPattern().matcher(text);
        SpannableStringBuilder result = null;
        int shift = 0;
        while (matcher.find()) {
            String code = Uri.parse(matcher.group()).getQueryParameter("smileId");
            if (TextUtils.isEmpty(code)) {
                continue;
            }
            if (result == null) {
                result = new SpannableStringBuilder(text);
            }
            String markup = toMarkup(code);
            result.replace(matcher.start() + shift, matcher.end() + shift, markup);
            shift += markup.length() - (matcher.end() - matcher.start());
        }
        return result != null ? result : text;
    }

    private static Pattern urlPattern() {
        // Any scheme of the smiles host and path, followed by its query.
        Uri base = SmileUrls.buildUri("x");
        return Pattern.compile("https?://" + Pattern.quote(base.getEncodedAuthority() + base.getEncodedPath()) + "\\?\\S+");
    }
}
