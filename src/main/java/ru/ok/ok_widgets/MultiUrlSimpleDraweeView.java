/*
 * Shows a photo at the size its laid-out width needs, taking URLs either from a thumbnail base URL
 * or from a set of listed sizes. setPhotos stores the data and sets the aspect ratio. Both
 * setPhotos and onSizeChanged call updateImage, which binds through DraweeUtils once the view has
 * a width.
 */
package ru.ok.ok_widgets;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.TreeSet;

import ru.ok.b.photo.PhotoSize;

public class MultiUrlSimpleDraweeView extends SimpleDraweeView {
    private String baseUrl;
    private Fragment hostFragment;
    private TreeSet<PhotoSize> photoSizes;

    public MultiUrlSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateImage() {
        // Before layout the width is 0 and nothing is bound; onSizeChanged binds later.
        if (getWidth() != 0) {
            // A null size set clears the image even when a base URL was given.
            if (this.photoSizes == null) {
                DraweeUtils.bindImage(this.hostFragment, this, null, null);
                return;
            }
            if (this.baseUrl != null) {
                int width = getWidth();
                // The preview asks for width 1, which is rounded up to the smallest listed width,
                // 180.
                DraweeUtils.bindImage(this.hostFragment, this, Uri.parse(ThumbnailUrls.getUrlForWidth(this.baseUrl, width, false)), Uri.parse(ThumbnailUrls.getUrlForWidth(this.baseUrl, 1, false)));
                return;
            }
            PhotoSize lowestEnoughSize = PhotoSize.findBestSize(this.photoSizes, getWidth(), getHeight(), false);
            PhotoSize highestEnoughSize;
            if (this.photoSizes.isEmpty()) {
                highestEnoughSize = null;
            } else {
                highestEnoughSize = this.photoSizes.last();
            }
            // If the best fit is already the largest size, only one request is made.
            if (lowestEnoughSize == highestEnoughSize) {
                highestEnoughSize = null;
            }
            Uri lowestUri = null;
            Uri highestUri;
            if (lowestEnoughSize != null) {
                lowestUri = Uri.parse(lowestEnoughSize.getUrl());
            }
            if (highestEnoughSize != null) {
                highestUri = Uri.parse(highestEnoughSize.getUrl());
            } else {
                highestUri = null;
            }
            // The best fit goes as the main request and the largest size as the low-res request.
            DraweeUtils.bindImage(this.hostFragment, this, lowestUri, highestUri);
        }
    }

    public void setPhotos(TreeSet<PhotoSize> photoSizes, String baseUrl, float ratio) {
        setAspectRatio(PhotoSize.getAspectRatio(photoSizes, ratio));
        this.photoSizes = photoSizes;
        this.baseUrl = baseUrl;
        updateImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        if (!isInEditMode()) {
            updateImage();
        }
    }

    /**
     * Takes effect at the next bind, because request priorities are set only then.
     */
    public void setHostFragment(Fragment hostFragment) {
        this.hostFragment = hostFragment;
    }
}
