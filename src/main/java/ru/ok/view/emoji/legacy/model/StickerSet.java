/*
 * A mutable data holder describing one sticker set, including its codes and a map of sticker
 * details.
 */
package ru.ok.view.emoji.legacy.model;

import java.util.List;
import java.util.Map;

public final class StickerSet {

    public int id;

    public int version;

    public String title;

    public String iconUrl;

    public boolean animated;

    public int order;

    public List<String> codes;

    public Map<String, StickerInfo> stickers;

    public int pageCount;

    public boolean hasStickers() {
        // A null map and an empty map both count as having no stickers.
        return stickers != null && stickers.size() > 0;
    }
}
