/*
 * Pager adapter for a paged list of photos. It builds one page object per item, either a GIF page
 * or a still-image page, and stores that object in the item view's tag. It reads the tag back to
 * bind data and to call onShow and onHide as the pager creates and destroys items. Taps from every
 * page go through the adapter to a single optional listener. Subclasses change the page types by
 * overriding createPhotoView and createHolder.
 */
package ru.ok.view.p.photo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.relex.photodraweeview.OnViewTapListener;

import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.b.photo.Photo;
import ru.ok.view.paged.PagedPagerAdapter;
import ru.ok.view.photo.layer.GifPage;
import ru.ok.view.photo.layer.PhotoLayerPage;
import ru.ok.view.photo.layer.PhotoPage;

public class PhotoLayerAdapter extends PagedPagerAdapter implements OnViewTapListener {

    protected final Fragment fragment;
    private OnViewTapListener listener;
    private final boolean overlayVisible;
    protected final DisplayMetrics2 photoLoader;
    protected final ConnectivityProvider holderFactory;

    public PhotoLayerAdapter(Context context, Fragment fragment, DisplayMetrics2 photoLoader,
            ConnectivityProvider holderFactory, PageList<Photo, DirectionalAnchor> data, int pos, boolean overlayVisible) {
        super(context, data, pos);
        this.fragment = fragment;
        this.overlayVisible = overlayVisible;
        this.photoLoader = photoLoader;
        this.holderFactory = holderFactory;
    }

    protected String getPhotoId(Photo photo) {
        return photo.getId();
    }

    @Override
    protected View createItemView(LayoutInflater layoutInflater, ViewGroup container, Object data) {
        return this.createItemView(layoutInflater, container, (Photo) data);
    }

    protected GifPage createPhotoView(LayoutInflater layoutInflater, ViewGroup container) {
        return GifPage.create(layoutInflater, container, this);
    }

    /**
     * Items are keyed by photo id through getPhotoId, which subclasses may override.
     */
    @Override
    protected String getItemKey(Object data) {
        return this.getPhotoId((Photo) data);
    }

    protected PhotoLayerPage createHolder(LayoutInflater layoutInflater, ViewGroup container) {
        return PhotoLayerPage.create(this.fragment, layoutInflater, this.holderFactory, container, this);
    }

    protected View createItemView(LayoutInflater layoutInflater, ViewGroup container, Photo data) {
        PhotoPage photoPage;

        // isGif picks the page kind: a GIF item gets a GifPage from createPhotoView, any other
        // item gets a PhotoLayerPage from createHolder. Both receive this adapter as their tap
        // listener.
        if (data.isGif()) {
            photoPage = this.createPhotoView(layoutInflater, container);
        } else {
            photoPage = this.createHolder(layoutInflater, container);
        }

        // The tag is the only link from a view back to its page; bindHolder, instantiateItem and
        // destroyItem all read it.
        photoPage.itemView.setTag(photoPage);

        return photoPage.itemView;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (this.listener != null) {
            this.listener.onViewTap(view, x, y);
        }
    }

    @Override
    protected void bindView(View view, Object data) {
        this.bindHolder(view, (Photo) data);
    }

    /**
     * Works only on views made by createItemView, since a view without a PhotoPage tag fails the
     * cast.
     */
    protected void bindHolder(View convertView, Photo data) {
        ((PhotoPage) convertView.getTag()).bind(data);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object view = super.instantiateItem(container, position);
        // The base class may return a non-View object, so the tag is read only from a View, and
        // onShow runs only when that tag is a PhotoPage.
        Object tag = view instanceof View ? ((View) view).getTag() : null;

        if (tag instanceof PhotoPage) {
            ((PhotoPage) tag).onShow();
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // onHide runs only after the base class has finished destroying the item.
        super.destroyItem(container, position, view);

        Object tag = view instanceof View ? ((View) view).getTag() : null;

        if (tag instanceof PhotoPage) {
            ((PhotoPage) tag).onHide();
        }
    }

    public void setListener(OnViewTapListener listener) {
        this.listener = listener;
    }
}
