/*
 * Shows emoji previews in a RecyclerView grid. Subclasses only map a position to an emoji id. This
 * adapter builds each cell view and fetches its PREVIEW drawable from the shared
 * EmojiDrawableManager. It also stores the id as the view's tag, so the one click listener shared
 * by all cells can tell which emoji was tapped.
 */
package ru.ok.view.emoji.legacy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.ok.view.emoji.legacy.image.SmileSizes;

abstract class BaseEmojiAdapter extends RecyclerView.Adapter {

    private final View.OnClickListener clickListener;

    protected BaseEmojiAdapter(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    protected abstract long getEmojiId(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter returns comes from createHolder.
        bindHolder((PreviewHolder) holder, position);
    }

    @Override
    public final long getItemId(int position) {
        // Item ids are the positions themselves; the method is final so subclasses cannot change
        // this.
        return position;
    }

    public final PreviewHolder createHolder(ViewGroup parent, int viewType) {
        View view = SmileSizes.createSmileView(parent.getContext());
        view.setOnClickListener(clickListener);
        return new PreviewHolder(view);
    }

    public final void bindHolder(PreviewHolder holder, int position) {
        long id = getEmojiId(position);
        holder.image.setImageDrawable(EmojiDrawableManager.getInstance(holder.itemView.getContext())
                .getDrawable(id, EmojiDrawableManager.DrawableType.PREVIEW));
        // The id is boxed into a Long tag, and click handlers read it back from the clicked view.
        holder.itemView.setTag(id);
    }

    final static class PreviewHolder extends RecyclerView.ViewHolder {

        final ImageView image;

        public PreviewHolder(View rootView) {
            super(rootView);
            image = (ImageView) rootView.findViewById(R.id.image);
        }
    }

}
