package ru.ok.view.emoji.legacy;

import android.support.v4.util.LongSparseArray;

/**
 * The emoji of the panel, one id array per grid page, and the sprite of every emoji.
 * <p>
 * An emoji id is its code point, or for a two code point sequence (flags) the first code point
 * shifted left by 32 bits, or-ed with the second. Grid page p is drawn from the sprite sheet
 * drawable emoji_page_p: the emoji at index i of pageIds[p] is the 96px cell in column i % 16 and
 * row i / 16 of that sheet.
 */
public final class EmojiData {

    /**
     * Popular emoji (the panel's first grid).
     */
    private static final long[] POPULAR = {
            0x1F60A, 0x1F603, 0x1F602, 0x1F60D, 0x1F618, 0x1F609, 0x1F61C, 0x1F60E,
            0x1F622, 0x1F62D, 0x1F620, 0x1F631, 0x1F44D, 0x1F44E, 0x1F44C, 0x1F44F,
            0x1F64F, 0x1F4AA, 0x270C, 0x1F44B, 0x2764, 0x1F494, 0x1F48B, 0x1F339,
            0x1F381, 0x1F382, 0x1F389, 0x2B50, 0x1F525, 0x1F4AF, 0x2600, 0x2614
    };

    private static final long[] OTHER_SYMBOLS = {
            0x1F493, 0x1F495, 0x1F496, 0x1F497, 0x1F498, 0x1F499, 0x1F49A, 0x1F49B,
            0x1F49C, 0x1F49D, 0x1F49E, 0x1F49F, 0x2601, 0x260E, 0x2611, 0x2615,
            0x261D, 0x263A, 0x2648, 0x2649, 0x264A, 0x264B, 0x264C, 0x264D,
            0x264E, 0x264F, 0x2650, 0x2651, 0x2652, 0x2653, 0x2660, 0x2663,
            0x2665, 0x2666, 0x2668, 0x267B, 0x267F, 0x2693, 0x26A0, 0x26A1,
            0x26AA, 0x26AB, 0x26BD, 0x26BE, 0x26C4, 0x26C5, 0x26D4, 0x26EA,
            0x26F2, 0x26F3, 0x26F5, 0x26FA, 0x26FD, 0x2702, 0x2705, 0x2708,
            0x2709, 0x270A, 0x270B, 0x270F, 0x2712, 0x2714, 0x2716, 0x2728,
            0x2733, 0x2734, 0x2744, 0x2747, 0x274C, 0x274E, 0x2753, 0x2754,
            0x2755, 0x2757, 0x2795, 0x2796, 0x2797, 0x27A1, 0x27B0, 0x2B05,
            0x2B06, 0x2B07, 0x2B1B, 0x2B1C, 0x2B55
    };

    /**
     * Flags, as pairs of regional indicator letters.
     */
    private static final String[] FLAGS = {
            "RU", "UA", "BY", "KZ", "AM", "AZ", "GE", "MD", "UZ", "KG", "TJ", "LV", "LT", "EE",
            "DE", "FR", "GB", "IT", "ES", "PL", "FI", "IL", "TR", "US", "CA", "CN", "JP", "KR"
    };

    /**
     * Six grid pages: popular, faces, nature, objects, transport, symbols and flags. The order of
     * the pages follows the tab icons of EmojiPagerAdapter.
     */
    public static final long[][] pageIds = {
            POPULAR,
            range(0x1F600, 0x1F64F),
            concat(range(0x1F330, 0x1F335), range(0x1F337, 0x1F37C), range(0x1F400, 0x1F43C)),
            concat(range(0x1F380, 0x1F393), range(0x1F3A0, 0x1F3C4), range(0x1F4B0, 0x1F4FC)),
            range(0x1F680, 0x1F6C5),
            concat(OTHER_SYMBOLS, flags(FLAGS))
    };

    /**
     * Sprite of every emoji id. An id that appears on several pages keeps the sprite of its first
     * page.
     */
    public static final LongSparseArray<EmojiSprite> spritesByCode = new LongSparseArray<>();

    static {
        for (int page = 0; page < pageIds.length; page++) {
            long[] ids = pageIds[page];
            for (int index = 0; index < ids.length; index++) {
                if (spritesByCode.get(ids[index]) == null) {
                    spritesByCode.put(ids[index], new EmojiSprite(page, index));
                }
            }
        }
    }

    private EmojiData() {
    }

    private static long[] range(int first, int last) {
        long[] ids = new long[last - first + 1];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = first + i;
        }
        return ids;
    }

    private static long[] concat(long[]... parts) {
        int length = 0;
        for (long[] part : parts) {
            length += part.length;
        }
        long[] ids = new long[length];
        int offset = 0;
        for (long[] part : parts) {
            System.arraycopy(part, 0, ids, offset, part.length);
            offset += part.length;
        }
        return ids;
    }

    private static long[] flags(String[] countries) {
        long[] ids = new long[countries.length];
        for (int i = 0; i < countries.length; i++) {
            long first = 0x1F1E6 + (countries[i].charAt(0) - 'A');
            long second = 0x1F1E6 + (countries[i].charAt(1) - 'A');
            ids[i] = (first << 32) | second;
        }
        return ids;
    }
}
