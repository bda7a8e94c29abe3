/*
 * An empty marker interface. It declares no methods.
 */
package ru.ok.view.emoji.legacy.model;

public interface StickerItem {
}
