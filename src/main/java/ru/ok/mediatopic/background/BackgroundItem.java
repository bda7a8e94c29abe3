package ru.ok.mediatopic.background;

/**
 * Presentation of a media topic's text ("presentation"): its font layer, text color (0 for none),
 * text alignment ("LEFT", "CENTER", "RIGHT" or null), background and id. Any field may be null.
 */
public class BackgroundItem {
    public final BackgroundLayer layer;
    public final int color;
    public final String alignment;
    public final Background background;
    public final String id;

    public BackgroundItem(BackgroundLayer layer, int color, String alignment, Background background, String id) {
        this.layer = layer;
        this.color = color;
        this.alignment = alignment;
        this.background = background;
        this.id = id;
    }
}
