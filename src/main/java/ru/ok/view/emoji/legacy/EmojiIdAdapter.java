/*
 * Feeds BaseEmojiAdapter from a fixed array of emoji ids: the item count is the array length, and
 * each position's id is the array element at that position.
 */
package ru.ok.view.emoji.legacy;

import android.view.View;

final class EmojiIdAdapter extends BaseEmojiAdapter {

    final long[] ids;

    public EmojiIdAdapter(final long[] ids, final View.OnClickListener onClickListener) {
        super(onClickListener);
        this.ids = ids;
    }

    @Override
    protected long getEmojiId(int position) {
        return ids[position];
    }

    @Override
    public int getItemCount() {
        return ids.length;
    }
}
