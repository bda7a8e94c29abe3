package ru.ok.render.stream.view;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import ru.ok.connectivity.ConnectivityInfo;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.items.SinglePhotoItem;
import ru.ok.render.stream.model.ImageSpec;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.recycler.ItemViewHolder;

/**
 * A single photo (layout stream_item_single_photo: SimpleDraweeView image). The picture is sized by
 * the spec's sizer for the list's width, shows the small preview first and then the photo, and a
 * tap opens the photo viewer. Without a connection only the preview is requested.
 */
public class PhotoViewHolder<TData, TController extends ViewControllerHost> extends ItemViewHolder<TData, TController> {
    private final SimpleDraweeView imageView;
    private final ConnectivityProvider connectivity;

    protected PhotoViewHolder(View itemView, ConnectivityProvider connectivity) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.image);
        this.connectivity = connectivity;
    }

    public static <TData, TController extends ViewControllerHost> PhotoViewHolder<TData, TController> create(
            LayoutInflater inflater, ViewGroup parent, TController controller, ConnectivityProvider connectivity) {
        return new PhotoViewHolder<>(inflater.inflate(R.layout.stream_item_single_photo, parent, false), connectivity);
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        ImageSpec spec = ((SinglePhotoItem<TData>) item).photo;
        int available = layoutSpec.width - itemView.getPaddingLeft() - itemView.getPaddingRight();
        bindImage(imageView, spec, 0, available, isOnline());
        bindClick(imageView, controller, spec.imageLoader, item.data, spec.isEnabled(), true);
    }

    private boolean isOnline() {
        ConnectivityInfo info = connectivity == null ? null : connectivity.getCurrentInfo();
        return info == null || info.isConnected;
    }

    /**
     * Sizes view by the spec's sizer for the index-th picture in available pixels and loads the
     * preview, then (when online) the photo itself. Also used by the collage.
     */
    static void bindImage(SimpleDraweeView view, ImageSpec spec, int index, int available, boolean online) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (spec.sizer != null && available > 0) {
            int width = spec.sizer.getWidth(index, available);
            int height = spec.sizer.getHeight(index, available);
            if (params.width != width || params.height != height) {
                params.width = width;
                params.height = height;
                view.setLayoutParams(params);
            }
        }
        view.getHierarchy().setActualImageScaleType(spec.cropped ? ScalingUtils.ScaleType.CENTER_CROP : ScalingUtils.ScaleType.FIT_CENTER);
        Uri uri = online ? spec.uri : null;
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setLowResImageRequest(spec.fallbackUri == null ? null : ImageRequest.fromUri(spec.fallbackUri))
                .setImageRequest(uri == null ? null : ImageRequest.fromUri(uri))
                .build());
    }
}
