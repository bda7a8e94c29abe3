package ru.ok.view.emoji.legacy;

import ru.ok.view.emoji.legacy.model.StickerSet;

/**
 * Callback for emoji clicks, which carry the emoji code, and for sticker set selection.
 */
public interface EmojiListener {

    /**
     * Called when any emoji was clicked
     *
     * @param emojiId Code of selected emoji
     */
    void onEmojiClick(long emojiId);

    void onSetSelected(StickerSet set, String source);

}
