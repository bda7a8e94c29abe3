/*
 * Declares one no-argument method that supplies an EmojiComponent.
 */
package ru.ok.view.emoji.legacy.di;

public interface ComponentFactory {
    EmojiComponent create();
}
