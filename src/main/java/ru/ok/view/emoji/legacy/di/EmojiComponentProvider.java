package ru.ok.view.emoji.legacy.di;

/**
 * Supplies the component that EmojiComponent.Holder reads once, on its first use.
 */
public interface EmojiComponentProvider {
    EmojiComponent getEmojiComponent();
}
