/*
 * Wraps the inflated horizontal photo strip, whose root is a RecyclerView, gives it a
 * left-to-right horizontal LinearLayoutManager, and records the height set by the layout.
 */
package ru.ok.view.photo.horizontal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.view.p.photo.ResourceIds;

public class HorizontalPhotosHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public final int expandedHeight;

    private HorizontalPhotosHolder(View itemView) {
        super(itemView);

        recyclerView = (RecyclerView) itemView;
        Context context = itemView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Kept so the owning item can collapse the row to height 0 and later restore it; the
        // params exist because inflate was given the parent, and the value is only useful if the
        // layout sets a fixed height.
        expandedHeight = itemView.getLayoutParams().height;
    }

    public static HorizontalPhotosHolder create(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(ResourceIds.Layout.item_horizontal_photos, parent, false);
        return new HorizontalPhotosHolder(itemView);
    }
}
