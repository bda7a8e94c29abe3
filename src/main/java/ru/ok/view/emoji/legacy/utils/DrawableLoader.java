/*
 * Turns an input stream into a Drawable. It peeks at the first three bytes, fails with an
 * IOException when they mark GIF data, and otherwise decodes the stream as a bitmap wrapped in a
 * BitmapDrawable. Both failure paths come out as IOException.
 */
package ru.ok.view.emoji.legacy.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DrawableLoader {

    public static Drawable load(Resources resources, InputStream inputStream) throws IOException {
        // The buffered wrapper supplies the mark/reset support that readSignature needs, so the
        // peeked bytes stay available for decoding.
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        String signature = readSignature(bufferedInputStream);
        // GIF data begins with the ASCII bytes "GIF".
        if (signature.equals("GIF")) {
            return loadGif(bufferedInputStream);
        } else {
            return decodeBitmap(resources, bufferedInputStream);
        }
    }

    private static Drawable loadGif(final InputStream inputStream) throws IOException {
        throw new IOException("Gif not supported");
    }

    private static Drawable decodeBitmap(Resources resources, final InputStream inputStream) throws IOException {
        // decodeStream returns null for data it cannot decode, and that case is turned into an
        // IOException.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (bitmap != null) {
            return new BitmapDrawable(resources, bitmap);
        } else {
            throw new IOException("can't create bitmap from input stream");
        }
    }

    // Peeks at the first three bytes of the stream without consuming them
    private static String readSignature(InputStream inputStream) throws IOException {
        byte[] b = new byte[3];
        inputStream.mark(b.length);
        inputStream.read(b);
        // Rewinding to the mark leaves the stream at its start, so decodeBitmap still sees the
        // full image data.
        inputStream.reset();
        return new String(b);
    }
}
