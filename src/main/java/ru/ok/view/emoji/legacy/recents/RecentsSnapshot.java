/*
 * Holds the three recents sections that RecentsStore reads and writes together. The constructor
 * takes stickers, usages and render infos in that order, which is the order of the sections in the
 * file.
 */
package ru.ok.view.emoji.legacy.recents;

import java.util.List;
import java.util.Map;

public final class RecentsSnapshot {
    public final List<RecentSticker> stickers;
    public final Map<String, StickerRenderInfo> renderInfos;
    public final List<StickerUsage> usages;

    public RecentsSnapshot(List<RecentSticker> stickers, List<StickerUsage> usages, Map<String, StickerRenderInfo> renderInfos) {
        this.stickers = stickers;
        this.usages = usages;
        this.renderInfos = renderInfos;
    }
}
