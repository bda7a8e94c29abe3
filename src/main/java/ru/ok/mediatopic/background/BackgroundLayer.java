package ru.ok.mediatopic.background;

/**
 * The font of a media topic ("font"): order is the font order ("size"), where 0 means it is looked
 * up from the conditions of info by the text; info may be null.
 */
public class BackgroundLayer {
    public final int order;
    public final BackgroundLayerInfo info;

    public BackgroundLayer(int order, BackgroundLayerInfo info) {
        this.order = order;
        this.info = info;
    }
}
