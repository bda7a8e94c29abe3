/*
 * Saves and restores the emoji panel's positions in a private SharedPreferences file: the
 * top-level page index, the emoji pager page and the id of the chosen sticker set. saveIndices
 * writes all three in one batch. The restore methods then move pagers back, falling back to page 1
 * when no value is stored.
 */
package ru.ok.view.emoji.legacy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;

import ru.ok.view.emoji.legacy.StickerPagerAdapter;
import ru.ok.view.emoji.legacy.model.StickerSet;

public final class PageIndexStorage {

    private final SharedPreferences prefs;

    public PageIndexStorage(Context context) {
        prefs = context.getSharedPreferences("smiles-prefs", Context.MODE_PRIVATE);
    }

    private int readInt(String key) {
        // A missing key reads as 0, so callers check hasKey wherever 0 would be ambiguous.
        return prefs.getInt(key, 0);
    }

    private void putOrRemove(SharedPreferences.Editor editor, String key, int value) {
        // A negative value deletes the key; for example, emojiPageIndex -1 makes restoreEmojiPage
        // fall back to page 1.
        if (value < 0) {
            editor.remove(key);
        } else {
            editor.putInt(key, value);
        }
    }

    private boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public void saveIndices(int pageIndex, int emojiPageIndex, int stickerSetId) {
        // The top-level index is always written, even when it is negative.
        SharedPreferences.Editor editor = prefs.edit().putInt("page-index", pageIndex);
        putOrRemove(editor, "emoji-page-index", emojiPageIndex);
        putOrRemove(editor, "stickers-page-index", stickerSetId);
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public void restoreEmojiPage(ViewPager viewPager) {
        if (!hasKey("emoji-page-index")) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(readInt("emoji-page-index"));
        }
    }

    public boolean hasSavedPage() {
        return hasKey("page-index");
    }

    public int getSavedPage() {
        return readInt("page-index");
    }

    public void restoreStickerPage(ViewPager viewPager) {
        // The pager's adapter must be a StickerPagerAdapter, or this cast throws.
        final StickerPagerAdapter adapter = (StickerPagerAdapter) viewPager.getAdapter();
        if (hasKey("stickers-page-index")) {
            // The set id is stored rather than a position, so the restore still works after sets
            // are reordered.
            int setId = readInt("stickers-page-index");
            // Position 0 is never matched. A saved id that matches no set leaves the pager where
            // it is.
            for (int i = 1; i < adapter.getCount(); i++) {
                StickerSet stickerSet = adapter.getStickerSet(i);
                if (stickerSet.id == setId) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        } else {
            viewPager.setCurrentItem(1);
        }
    }
}
