/*
 * Adapts a single StickerSet to StickerAdapter, with every position reading from that same set.
 * Sticker codes come from its codes list, and sticker details are looked up by code in its
 * stickers map. Animated sets get a promo header with an icon and orange text; other sets get a
 * plain availability line. Both header texts come from the injected loader.
 */
package ru.ok.view.emoji.legacy;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import java.util.Locale;

import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.model.StickerInfo;
import ru.ok.view.emoji.legacy.model.StickerSet;

public class StickerSetAdapter extends StickerAdapter {

    public EmojiLoader settings;

    private final StickerSet stickerSet;

    protected StickerSetAdapter(StickerSet stickerSet, View.OnClickListener clickListener, EmojiInputHandler controller) {
        super(clickListener, controller);
        // Injection runs in the constructor, so settings is set before bindHeader can use it.
        EmojiComponent.Holder.component.inject(this);
        this.stickerSet = stickerSet;
    }

    @Override
    protected StickerInfo getSticker(String code) {
        // A set without a stickers map yields null for every code.
        if (stickerSet.stickers != null) {
            return stickerSet.stickers.get(code);
        } else {
            return null;
        }
    }

    @Override
    protected void bindHeader(HeaderViewHolder holder) {
        if (stickerSet.animated) {
            holder.infoView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sticker_set_promo, 0, 0, 0);
            Context context = holder.infoView.getContext();
            holder.infoView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.emoji_orange_main, null));
            holder.infoView.setText(settings.getSmileCode(R.string.sticker_set_promo_info));
        } else {
            holder.infoView.setText(settings.getSmileCode(R.string.sticker_set_available_to_all));
        }
    }

    @Override
    protected int getStickerCount() {
        return stickerSet.codes.size();
    }

    @Override
    protected String getHeaderTitle() {
        return stickerSet.title;
    }

    @Override
    protected String getSetCode(int position) {
        return stickerSet.codes.get(position);
    }

    /**
     * Width ignores the position and reports the set's order value; getHeight likewise reports
     * pageCount for every position.
     */
    @Override
    protected int getWidth(int position) {
        return stickerSet.order;
    }

    @Override
    protected boolean isHeaderVisible() {
        // The header is visible only for sets whose version is zero or below.
        return stickerSet.version <= 0;
    }

    @Override
    protected int getHeight(int position) {
        return stickerSet.pageCount;
    }

    @Override
    protected StickerSet getStickerSet(int position) {
        return stickerSet;
    }

    @Override
    protected String getLogTag(int position) {
        // Locale.US keeps the number format fixed on any device; position 3 gives "set 3 "
        // followed by the title and the code at index 3.
        return String.format(Locale.US, "set %d %s %s", position, stickerSet.title, getSetCode(position));
    }
}
