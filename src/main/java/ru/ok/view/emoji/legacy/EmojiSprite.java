package ru.ok.view.emoji.legacy;

import android.content.Context;
import android.graphics.Rect;

import ru.ok.view.emoji.legacy.image.SmileSizes;

public final class EmojiSprite {

    /**
     * Bitmap page where this sprite is located
     */
    public final int page;
    /**
     * Index of sprite in bitmap page
     */
    final int index;

    /**
     * Computed once from the first context passed in. Later calls return the cached rect whatever
     * context they pass.
     */
    private Rect bounds;

    public EmojiSprite(int page, int index) {
        this.page = page;
        this.index = index;
    }

    public Rect getBounds(Context context) {
        if (bounds == null) {
            // Sprites are 96px cells, 16 per row, scaled down by the density factor
            int density = SmileSizes.getDensityFactor(context.getResources().getDisplayMetrics());
            // Index 35 at density 2 gives column 3 and row 2, so left 144, top 96 and a 48px
            // square.
            int left = ((index % 16) * 96) / density;
            int top = ((index / 16) * 96) / density;
            bounds = new Rect(left, top, left + 96 / density, top + 96 / density);
        }
        return bounds;
    }
}
