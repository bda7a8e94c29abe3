/*
 * Render item for a link preview whose display fields are read from a LinkData once, when the item
 * is built.
 */
package ru.ok.render.stream.items;

import ru.ok.clicks.LinkClick;
import ru.ok.b.videoserial.Video;
import ru.ok.render.CountedRenderItem;
import ru.ok.render.stream.StreamViewTypes;
import ru.ok.render.stream.link.LinkData;
import ru.ok.render.stream.link.LinkImage;

public class LinkItem<TData> extends CountedRenderItem<TData> {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence domain;
    public final LinkImage thumbnail;
    public final CharSequence actionText;
    public final Video icon;
    public final boolean external;

    public LinkItem(TData id, LinkData data, boolean enclosed) {
        // The click handler comes from the same LinkData and pairs its URL with its click data, so
        // the item needs no further reference to the LinkData.
        super(StreamViewTypes.id.view_type_link, id, new LinkClick(data.getUrl(), data.getClickData()));
        this.title = data.getTitle();
        this.subtitle = data.getSubtitle();
        this.domain = data.getDomain();
        this.thumbnail = data.getThumbnail();
        this.actionText = data.getActionText();
        // The constructor's enclosed argument is stored under the name external.
        this.external = enclosed;
        this.icon = data.getIcon();
    }
}
