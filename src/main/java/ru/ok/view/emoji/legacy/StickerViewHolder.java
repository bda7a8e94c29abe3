/*
 * Caches the sticker image view and the play button of an inflated sticker frame, looked up once
 * by id so binding and clicks reach them without searching.
 */
package ru.ok.view.emoji.legacy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.ok.view.emoji.legacy.ui.custom.SimpleUrlImageView;

public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public final SimpleUrlImageView image;
    // вьюха для плэя анимации для стикера
    public final View playView;

    public StickerViewHolder(View itemView) {
        super(itemView);
        image = (SimpleUrlImageView) itemView.findViewById(R.id.image);
        playView = itemView.findViewById(R.id.play);
    }
}
