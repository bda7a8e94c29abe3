/*
 * Recent-use record keyed by a string code.
 */
package ru.ok.view.emoji.legacy.recents;

import java.util.Comparator;

public final class StickerUsage extends RecentItem {
    static final Comparator<? super RecentItem> COMPARATOR = new Comparator<RecentItem>() {
        @Override
        public int compare(RecentItem left, RecentItem right) {
            // Orders items oldest first by lastUsed, comparing the values instead of subtracting
            // them so large timestamps cannot overflow. For example, 5 against 9 gives -1. It
            // accepts any RecentItem, so recent stickers sort the same way.
            return left.lastUsed < right.lastUsed ? -1 : left.lastUsed > right.lastUsed ? 1 : 0;
        }
    };

    public final  String code;

    public StickerUsage(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "StickerUsage{" +
                "code='" + code + '\'' +
                '}';
    }
}
