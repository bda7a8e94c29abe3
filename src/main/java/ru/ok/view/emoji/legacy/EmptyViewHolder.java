/*
 * RecyclerView holder that only wraps the given item view; its constructor is protected.
 */
package ru.ok.view.emoji.legacy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {

    protected EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
