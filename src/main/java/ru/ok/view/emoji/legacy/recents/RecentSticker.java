/*
 * Recent-use record keyed by a long sticker id, not by a code.
 */
package ru.ok.view.emoji.legacy.recents;

public final class RecentSticker extends RecentItem {
    public final long stickerId;

    public RecentSticker(long stickerId) {
        this.stickerId = stickerId;
    }

}
