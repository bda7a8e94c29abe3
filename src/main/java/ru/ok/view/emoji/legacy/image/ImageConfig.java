package ru.ok.view.emoji.legacy.image;

/**
 * Image settings of the emoji module.
 */
public final class ImageConfig {

    /**
     * With animation enabled, decoded emoji pages are held weakly so that animated content can
     * reclaim the memory.
     */
    public static volatile boolean animationEnabled = true;

    private ImageConfig() {
    }
}
