/*
 * Immutable size plus an optional StickerInfo, which RecentsStore keeps per string key. A null
 * stickerInfo is written as a false flag and read back as null.
 */
package ru.ok.view.emoji.legacy.recents;

import ru.ok.view.emoji.legacy.model.StickerInfo;

public class StickerRenderInfo {
    public final int width;
    public final int height;
    public final StickerInfo stickerInfo;

    public StickerRenderInfo(int width, int height, StickerInfo stickerInfo) {
        this.width = width;
        this.height = height;
        this.stickerInfo = stickerInfo;
    }

    @Override
    public String toString() {
        return "StickerRenderInfo{" +
                "width=" + width +
                ", height=" + height +
                ", stickerInfo=" + stickerInfo +
                '}';
    }
}
