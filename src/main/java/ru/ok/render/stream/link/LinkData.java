package ru.ok.render.stream.link;

import ru.ok.b.video.VideoRef;
import ru.ok.b.videoserial.Video;

/**
 * What a link card shows and where its click goes. Any value but the url may be null.
 */
public interface LinkData {
    String getUrl();

    /**
     * The app the link belongs to, passed along with the click.
     */
    VideoRef getClickData();

    CharSequence getTitle();

    CharSequence getSubtitle();

    /**
     * The url as shown on the card.
     */
    CharSequence getDomain();

    LinkImage getThumbnail();

    /**
     * Text of the card's action button.
     */
    CharSequence getActionText();

    /**
     * The video the card's picture comes from, if any.
     */
    Video getIcon();
}
