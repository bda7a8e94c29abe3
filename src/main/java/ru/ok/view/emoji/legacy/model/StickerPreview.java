/*
 * A plain mutable holder for a preview's name, width and height, with no logic.
 */
package ru.ok.view.emoji.legacy.model;

public final class StickerPreview {

    public String name;

    public int width;

    public int height;
}
