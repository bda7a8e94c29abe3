/*
 * Shows a row of reply stickers and routes taps to an EmojiInputHandler. setStickers rebuilds the
 * row from a list of previews and tags each item view with its preview. onClick reads that tag
 * back, except for the two control ids, which report attach and detach instead. onMeasure spreads
 * the width the sticker items leave over as equal side margins on every item.
 */
package ru.ok.view.emoji.legacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.model.StickerInfo;
import ru.ok.view.emoji.legacy.model.StickerPreview;

public final class EmojiPanel extends FrameLayout implements View.OnClickListener, SimpleCallback {

    /**
     * Filled by EmojiPanelMembersInjector, which takes the value from its EmojiLoader provider.
     */
    public EmojiLoader loader;

    private EmojiInputHandler callbacks;
    private View.OnClickListener clickListener;

    private LinearLayout stickerContainer;

    protected EmojiPanel() {
        super(null);
    }


    @Override
    public void onClick(View v) {
        // Any view that is neither control is treated as a sticker item, so it must carry the
        // StickerPreview tag that setStickers sets.
        if (v.getId() == R.id.another_sticker) {
            callbacks.onAttached();
        } else if (v.getId() == R.id.cancel) {
            callbacks.onDetached();
        } else {
            StickerPreview sticker = (StickerPreview) v.getTag();
            callbacks.onStickerClicked(sticker);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (stickerContainer.getChildCount() > 0) {
            // Spread the free width evenly as left and right margins of every sticker.
            int emptySpaceForHorizontalMargin = getMeasuredWidth() - stickerContainer.getChildCount() * stickerContainer.getChildAt(0).getMeasuredWidth();
            // For example, a width of 1000 with four items 200 wide leaves 200 free, which gives
            // 25 per side, and integer division drops any remainder. Every item is assumed to be
            // as wide as the first.
            int horizontalMarginPerView = emptySpaceForHorizontalMargin / (stickerContainer.getChildCount() * 2);


            for (int i = 0; i < stickerContainer.getChildCount(); ++i) {
                View v = stickerContainer.getChildAt(i);
                final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                lp.leftMargin = horizontalMarginPerView;
                lp.rightMargin = horizontalMarginPerView;
            }
        }
    }

    public void setStickers(List<StickerPreview> replyStickers) {
        // Clearing first makes each call replace the row. An empty list leaves the row empty, and
        // onMeasure then skips the margin step.
        stickerContainer.removeAllViews();

        for (StickerPreview sticker : replyStickers) {
            View view = StickerItemFactory.inflateItem(getContext(), callbacks, R.layout.sticker_item,
                    R.drawable.sticker_transition_placeholder, this, this, clickListener, R.id.tag_sticker_view_holder);
            // The view holder sits under a keyed tag, so the plain tag set below can hold the
            // preview without overwriting it.
            StickerViewHolder viewHolder = (StickerViewHolder) view.getTag(R.id.tag_sticker_view_holder);
            // -10 requests the image with high priority.
            StickerItemFactory.bindItem(
                    callbacks,
                    viewHolder,
                    sticker.name,
                    sticker.width,
                    sticker.height,
                    (StickerInfo) callbacks.getStickerInfoByUrl().get(sticker.name),
                    -10,
                    "reply_sticker");
            view.setTag(sticker);
            stickerContainer.addView(view);
        }
    }

    @Override
    public void onCompleted() {

    }

}
