/*
 * Dagger members injector for StickerAdapter. injectMembers stores the provider's get() result in
 * the instance's manager field and throws NullPointerException for a null instance; the provider
 * null check is an assert, active only with assertions enabled.
 */
package ru.ok.view.emoji.legacy;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class StickerAdapter_MembersInjector implements MembersInjector<StickerAdapter> {
  private final Provider<EmojiLoader> emojiLoaderProvider;

  public StickerAdapter_MembersInjector(Provider<EmojiLoader> emojiLoaderProvider) {
    assert emojiLoaderProvider != null;
    this.emojiLoaderProvider = emojiLoaderProvider;
  }

  public static MembersInjector<StickerAdapter> create(Provider<EmojiLoader> emojiLoaderProvider) {
    return new StickerAdapter_MembersInjector(emojiLoaderProvider);
  }

  @Override
  public void injectMembers(StickerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = emojiLoaderProvider.get();
  }
}
