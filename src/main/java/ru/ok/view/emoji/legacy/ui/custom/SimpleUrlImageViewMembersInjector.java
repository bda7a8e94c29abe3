/*
 * Dagger members injector that sets the emojiLoader field of a SimpleUrlImageView from an
 * EmojiLoader provider; create is a static factory for it.
 */
package ru.ok.view.emoji.legacy.ui.custom;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class SimpleUrlImageViewMembersInjector implements MembersInjector<SimpleUrlImageView> {
  private final Provider<EmojiLoader> emojiLoaderProvider;

  public SimpleUrlImageViewMembersInjector(Provider<EmojiLoader> emojiLoaderProvider) {
    assert emojiLoaderProvider != null;
    this.emojiLoaderProvider = emojiLoaderProvider;
  }

  public static MembersInjector<SimpleUrlImageView> create(
      Provider<EmojiLoader> emojiLoaderProvider) {
    return new SimpleUrlImageViewMembersInjector(emojiLoaderProvider);
  }

  @Override
  public void injectMembers(SimpleUrlImageView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether views share one EmojiLoader
    // depends on how that provider is scoped.
    instance.emojiLoader = emojiLoaderProvider.get();
  }
}
