/*
 * Fills a link card from a LinkItem. Each of the four texts goes through one helper that sets the
 * text and hides its view when the text is null or empty. The picture is shown only for a
 * thumbnail with a non-empty url. Every child view is looked up once in the constructor and may be
 * absent from the layout, so each use is null-guarded, and the picture's aspect ratio comes from
 * the thumbnail or else from the ratio the layout gave the image view.
 */
package ru.ok.render.stream.view;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.ok.render.LayoutSpec;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.R;
import ru.ok.render.stream.items.LinkItem;
import ru.ok.render.stream.link.LinkImage;
import ru.ok.view.controller.ViewControllerHost;
import ru.ok.view.recycler.ItemViewHolder;

/**
 * A link card (layout stream_item_link_3: SimpleDraweeView link_image, TextViews link_title,
 * link_descr, link_url and button). Empty texts and a missing picture are hidden; a tap opens the
 * link.
 */
public class LinkViewHolder<TData, TController extends ViewControllerHost> extends ItemViewHolder<TData, TController> {
    private final SimpleDraweeView imageView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView urlView;
    private final TextView actionView;
    private final float defaultAspectRatio;

    protected LinkViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.link_image);
        titleView = itemView.findViewById(R.id.link_title);
        descriptionView = itemView.findViewById(R.id.link_descr);
        urlView = itemView.findViewById(R.id.link_url);
        actionView = itemView.findViewById(R.id.button);
        // Captured before the first bind, so a thumbnail without its own ratio falls back to the
        // layout's ratio, not to a ratio left behind by an earlier item; with no image view it
        // stays 0 and is never read.
        defaultAspectRatio = imageView != null ? imageView.getAspectRatio() : 0;
    }

    public static <TData, TController extends ViewControllerHost> LinkViewHolder<TData, TController> create(LayoutInflater inflater, ViewGroup parent) {
        return new LinkViewHolder<>(inflater.inflate(R.layout.stream_item_link_3, parent, false));
    }

    @Override
    public void bind(RenderItem<TData> item, TController controller, LayoutSpec layoutSpec) {
        super.bind(item, controller, layoutSpec);
        LinkItem<TData> link = (LinkItem<TData>) item;
        setTextOrHide(titleView, link.title);
        setTextOrHide(descriptionView, link.subtitle);
        setTextOrHide(urlView, link.domain);
        setTextOrHide(actionView, link.actionText);
        LinkImage thumbnail = link.thumbnail;
        if (imageView != null) {
            if (thumbnail == null || TextUtils.isEmpty(thumbnail.url)) {
                imageView.setVisibility(View.GONE);
                // Clearing the uri drops the picture a recycled holder showed for its previous
                // item.
                imageView.setImageURI((Uri) null);
            } else {
                imageView.setVisibility(View.VISIBLE);
                float ratio = thumbnail.getAspectRatio();
                // A ratio of 0 or below counts as unknown: 1.5 is used as is, while 0 gives the
                // layout's default ratio.
                imageView.setAspectRatio(ratio > 0 ? ratio : defaultAspectRatio);
                imageView.setImageURI(Uri.parse(thumbnail.url));
            }
        }
    }

    private static void setTextOrHide(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
