/*
 * Feeds a sticker grid with recently used stickers from a RecentsStore: reloadRecents snapshots
 * the store's usage list, then builds a parallel list of render infos and a code-keyed map, which
 * the size, sticker-info and set lookups read by index or by code. Indices here are sticker
 * indices that StickerAdapter has already shifted past the header. The base constructor and this
 * one both run component injection before the store is read.
 */
package ru.ok.view.emoji.legacy;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ru.ok.view.emoji.legacy.model.StickerInfo;
import ru.ok.view.emoji.legacy.model.StickerSet;
import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.recents.RecentsStore;
import ru.ok.view.emoji.legacy.recents.StickerRenderInfo;
import ru.ok.view.emoji.legacy.recents.StickerUsage;

/**
 * Список последних использованных стикеров
 */
public class RecentStickersAdapter extends StickerAdapter {

    public EmojiLoader stickerManager;

    public RecentsStore repository;

    private Map<String, StickerRenderInfo> setInfoByCode;
    private List<StickerUsage> recentStickers;
    private List<StickerRenderInfo> recentSets;

    protected RecentStickersAdapter(View.OnClickListener controllerClickListener, EmojiInputHandler controller, RecentsStore recentsStore) {
        super(controllerClickListener, controller);

        EmojiComponent.Holder.component.inject(this);

        // Must be assigned before reloadRecents, which reads it.
        this.repository = recentsStore;
        reloadRecents();
    }

    public void reloadRecents() {
        // The copy means store changes show up only on the next reload; recentSets stays
        // index-aligned with this list.
        recentStickers = new ArrayList<StickerUsage>(repository.getRecents().usages);
        recentSets = new ArrayList<StickerRenderInfo>(recentStickers.size());
        // Created once and only ever added to, so codes from earlier reloads keep their entries.
        if (this.setInfoByCode == null) {
            setInfoByCode = new HashMap<String, StickerRenderInfo>(recentStickers.size());
        }
        for (StickerUsage usage: this.recentStickers) {
            // A code without render info stores null, which later gives the 192 fallback size and
            // a null sticker.
            final StickerRenderInfo info = repository.getRecents().renderInfos.get(usage.code);
            recentSets.add(info);
            setInfoByCode.put(usage.code, info);
        }

        notifyDataSetChanged();
    }

    @Override
    protected String getSetCode(int position) {
        return recentStickers != null ? recentStickers.get(position).code : null;
    }

    @Override
    public StickerSet getStickerSet(int position) {
        return (StickerSet) controller.getEmojiByText().get(getSetCode(position));
    }

    @Override
    protected int getWidth(int adapterPosition) {
        StickerRenderInfo inf = recentSets.get(adapterPosition);
        return inf == null ? 192 : inf.width;
    }

    @Override
    protected int getHeight(int adapterPosition) {
        StickerRenderInfo inf = recentSets.get(adapterPosition);
        return inf == null ? 192 : inf.height;
    }

    @Override
    protected int getStickerCount() {
        return recentStickers == null ? 0 : recentStickers.size();
    }

    @Override
    protected String getLogTag(int adapterPosition) {
        // Example: position 3 with code c gives "recents 3 c".
        return String.format(Locale.US, "recents %d %s", adapterPosition, getSetCode(adapterPosition));
    }

    @Override
    protected StickerInfo getSticker(String code) {
        StickerRenderInfo inf = setInfoByCode.get(code);
        return (inf != null) ? inf.stickerInfo : null;
    }

    @Override
    protected String getHeaderTitle() {
        return stickerManager.getSmileCode(R.string.recents_title);
    }

    @Override
    protected boolean isHeaderVisible() {
        return false;
    }

}
