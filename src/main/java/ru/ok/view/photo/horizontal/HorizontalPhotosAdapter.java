/*
 * Feeds a horizontal RecyclerView with photos from a paged list, through a PagedDataUpdater that
 * is created on the first setData call. Each bound view carries its photo, its page and its offset
 * in that page as view tags. The adapter is the click listener of every item: on a click it reads
 * those tags back, builds a PhotoClick and hands the view to the listener registered for the photo
 * click type. Until setData is called the adapter reports zero items and ignores page additions
 * and replacements.
 */
package ru.ok.view.photo.horizontal;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.ok.clicks.PhotoClick;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.b.photo.Photo;
import ru.ok.model.photo.PhotoClickAction;
import ru.ok.model.photo.PhotoClickContext;
import ru.ok.ok_widgets.DraweeUtils;
import ru.ok.view.controller.ViewClickProvider;
import ru.ok.view.paged.PagedDataCallback;
import ru.ok.view.paged.PagedDataUpdater;
import ru.ok.view.p.photo.ResourceIds;

public class HorizontalPhotosAdapter extends RecyclerView.Adapter implements View.OnClickListener, PagedDataCallback<Photo, DirectionalAnchor> {
    private final Fragment activity;
    private final LayoutInflater inflater;
    private final ViewClickProvider clickController;
    private final PhotoClickContext clickContext;

    public HorizontalPhotosAdapter(Fragment activity, LayoutInflater inflater, ViewClickProvider clickController, PhotoClickContext clickContext) {
        this.activity = activity;
        this.inflater = inflater;
        this.clickController = clickController;
        this.clickContext = clickContext;
    }

    @Override
    public int getItemCount() {
        // Zero until the first setData, so the list shows nothing before data arrives.
        return data == null ? 0 : data.pagedData.getElementCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoViewHolder) holder, position);
    }


    @Override
    public void onItemAdded(Page<Photo, DirectionalAnchor> page, int direction) {
        if (data != null) {
            data.onItemAdded(page, direction);
        }
    }

    @Override
    public void setData(PageList<Photo, DirectionalAnchor> data) {
        // The first call builds the updater with this adapter as its callback; later calls hand
        // the new list to that same updater instead of replacing it.
        if (this.data == null) {
            this.data = new PagedDataUpdater<>(this, data);
        } else {
            this.data.setData(data);
        }
    }

    public void bindPhoto(PhotoViewHolder holder, int position) {
        Photo photo = data.pagedData.getItem(position);
        float photoRatio = photo.getAspectRatio();

        // The 320x200 image is the main source and the 100x75 one is a low-resolution preview.
        final Uri originalUri = photo.getUri(320, 200);
        final Uri thumbUri = photo.getUri(100, 75);

        // This is a reference comparison: if getUri returned the very same Uri object for both
        // sizes, no preview is passed, so one image is not given twice.
        final Uri previewUri = thumbUri == originalUri ? null : thumbUri;
        DraweeUtils.bindImageWithRatio(activity, holder.photoView, photoRatio, originalUri, previewUri);

        holder.photoView.setTag(ResourceIds.Id.tag_photo, photo);

        // For a position outside any page this is -1; the page tag then becomes null and the
        // offset 0, and onClick skips such a view because its page is missing.
        int pageIndex = data.pagedData.getPageIndexForItem(position);
        Page<Photo, DirectionalAnchor> page = (pageIndex != -1) ? data.pagedData.getPage(pageIndex) : null;
        int indexInPage = (pageIndex != -1) ? data.pagedData.getIndexInPage(position) : 0;
        holder.photoView.setTag(ResourceIds.Id.tag_photo_page, page);
        holder.photoView.setTag(ResourceIds.Id.tag_photo_offset, indexInPage);

        // The photo is stored again under the render-data tag, separately from tag_photo, which
        // onClick reads.
        holder.photoView.setTag(ResourceIds.Id.tag_render_data, photo);
    }

    /**
     * Null until setData; every data-dependent method checks it except bindPhoto, which can only
     * be reached once getItemCount is above zero.
     */
    private PagedDataUpdater<Photo, DirectionalAnchor> data;

    @Override
    public boolean onItemReplaced(Page<Photo, DirectionalAnchor> page, boolean mergeWthPrev) {
        // Returns false while no data has been set; otherwise it returns the updater's result.
        return data != null && data.onItemReplaced(page, mergeWthPrev);
    }


    /**
     * Holder whose item view is the drawee itself, so the inflated layout root must be a
     * SimpleDraweeView.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView photoView;

        public PhotoViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            photoView = (SimpleDraweeView) itemView;
            photoView.setOnClickListener(listener);
        }

        static PhotoViewHolder create(LayoutInflater inflater, ViewGroup parent, View.OnClickListener listener) {
            View itemView = inflater.inflate(ResourceIds.Layout.item_photo_in_horizontal_recycler, parent, false);
            return new PhotoViewHolder(itemView, listener);
        }
    }

    public PhotoViewHolder createPhotoHolder(ViewGroup parent, int type) {
        // The view type is ignored: every item is a photo holder whose clicks come back to this
        // adapter.
        return PhotoViewHolder.create(inflater, parent, this);
    }

    /**
     * Reads back the tags set in bindPhoto; nothing happens unless the photo, page, offset and
     * click context are all present and a listener exists for click_type_photo.
     */
    @Override
    public void onClick(View v) {
        Photo photo = (Photo) v.getTag(ResourceIds.Id.tag_photo);
        Page<Photo, DirectionalAnchor> page = (Page<Photo, DirectionalAnchor>) v.getTag(ResourceIds.Id.tag_photo_page);
        Integer index = ((Integer) v.getTag(ResourceIds.Id.tag_photo_offset));
        if (photo != null && page != null && index != null && clickContext != null) {
            View.OnClickListener listener = clickController == null ? null : clickController.getClickListener(ResourceIds.Id.click_type_photo);
            if (listener != null) {
                PhotoClickAction clickAction = new PhotoClickAction(clickContext, page, index);
                // The listener receives only the view, so the PhotoClick is attached to it under
                // tag_click_action before the listener runs.
                v.setTag(
                        ResourceIds.Id.tag_click_action,
                        new PhotoClick(photo, null, clickAction));

                listener.onClick(v);
            }
        }
    }
}
