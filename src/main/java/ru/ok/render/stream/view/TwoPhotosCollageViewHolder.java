/*
 * Lays out two photos in one row by giving both the same height, chosen so that their widths, each
 * the height times its aspect ratio, add up to the width left inside the item's padding. The
 * images are then loaded through PhotoViewHolder.bindImage with an available width of 0. That
 * skips the spec's sizer, so the sizes set here are kept, and full loading is always requested.
 */
package ru.ok.render.stream.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.items.TwoPhotosCollageItem;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.recycler.ItemViewHolder;

/**
 * Two photos side by side (layout stream_item_photo_two_collage: SimpleDraweeViews image_1 and
 * image_2). Both get the same height, so together they fill the width, each by its aspect ratio. A
 * tap on either opens it.
 */
public class TwoPhotosCollageViewHolder<TData, TController extends ViewControllerHost> extends ItemViewHolder<TData, TController> {
    private final SimpleDraweeView leftView;
    private final SimpleDraweeView rightView;

    protected TwoPhotosCollageViewHolder(View itemView) {
        super(itemView);
        leftView = itemView.findViewById(R.id.image_1);
        rightView = itemView.findViewById(R.id.image_2);
    }

    public static <TData, TController extends ViewControllerHost> TwoPhotosCollageViewHolder<TData, TController> create(LayoutInflater inflater, ViewGroup parent) {
        return new TwoPhotosCollageViewHolder<>(inflater.inflate(R.layout.stream_item_photo_two_collage, parent, false));
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        TwoPhotosCollageItem<TData> collage = (TwoPhotosCollageItem<TData>) item;
        int available = layoutSpec.width - itemView.getPaddingLeft() - itemView.getPaddingRight();
        float ratioSum = collage.leftAspectRatio + collage.rightAspectRatio;
        // Example: width 1000 and ratios 1.5 and 1.0 give a sum of 2.5 and a height of 400; the
        // left view becomes 600 wide and the right 400. A sum of 0 or below gives height 0, and
        // size then leaves both views as they were.
        int height = ratioSum > 0 ? (int) (available / ratioSum) : 0;
        size(leftView, (int) (height * collage.leftAspectRatio), height);
        // The right width is the remainder rather than its own product, so truncation loss lands
        // on the right view: with width 1001 the height is 400, left 600, right 401.
        size(rightView, available - (int) (height * collage.leftAspectRatio), height);
        PhotoViewHolder.bindImage(leftView, collage.leftPhoto, 0, 0, true);
        PhotoViewHolder.bindImage(rightView, collage.rightPhoto, 1, 0, true);
        bindClick(leftView, controller, collage.leftPhoto.imageLoader, item.data, collage.leftPhoto.isEnabled(), true);
        bindClick(rightView, controller, collage.rightPhoto.imageLoader, item.data, collage.rightPhoto.isEnabled(), true);
    }

    private static void size(View view, int width, int height) {
        if (height <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
