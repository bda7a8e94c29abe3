/*
 * Callback for a tap or a long tap on a sticker view, given the view and the sticker's code.
 */
package ru.ok.view.emoji.legacy.view;

import android.view.View;

public interface StickerActionListener {

    void onStickerClick(View view, String code);

    boolean onStickerLongClick(View view, String code);
}
