package ru.ok.render.stream.link;

import java.util.List;

import ru.ok.b.video.VideoRef;
import ru.ok.b.videoserial.Video;
import ru.ok.mediatopic.ItemModel;
import ru.ok.resource2.ImageSize;

/**
 * Link card data read from a link or ad link model: name is the title, kind the description,
 * summary the url, title the button text, info the app and item the video of the picture. The
 * thumbnail is the smallest of the model's images that is at least width pixels wide, or the
 * widest one when none is.
 */
public class LinkDataItem implements LinkData {
    private final ItemModel model;
    private final String domain;
    private final LinkImage thumbnail;

    /**
     * shownUrl is the url as the card shows it.
     */
    public LinkDataItem(int width, ItemModel model, String shownUrl) {
        this.model = model;
        this.domain = shownUrl;
        this.thumbnail = pickImage(model.getEntries(), width);
    }

    private static LinkImage pickImage(List<ImageSize> images, int width) {
        ImageSize best = null;
        if (images != null) {
            for (ImageSize image : images) {
                if (image == null || image.uri == null) {
                    continue;
                }
                if (best == null) {
                    best = image;
                } else if (best.width < width) {
                    // Still too narrow: any wider image is better.
                    if (image.width > best.width) {
                        best = image;
                    }
                } else if (image.width >= width && image.width < best.width) {
                    // Wide enough: the narrowest one that still fills the width.
                    best = image;
                }
            }
        }
        return best == null ? null : new LinkImage(best.uri, best.width, best.height);
    }

    @Override
    public String getUrl() {
        return model.getSummary();
    }

    @Override
    public VideoRef getClickData() {
        return model.getInfo();
    }

    @Override
    public CharSequence getTitle() {
        return model.getName();
    }

    @Override
    public CharSequence getSubtitle() {
        return model.getKind();
    }

    @Override
    public CharSequence getDomain() {
        return domain;
    }

    @Override
    public LinkImage getThumbnail() {
        return thumbnail;
    }

    @Override
    public CharSequence getActionText() {
        return model.getTitle();
    }

    @Override
    public Video getIcon() {
        return model.getItem();
    }
}
