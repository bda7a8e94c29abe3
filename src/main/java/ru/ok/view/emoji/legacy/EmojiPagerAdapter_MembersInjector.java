/*
 * Dagger members injector for EmojiPagerAdapter2. Each injectMembers call stores the EmojiLoader
 * provider's get() result in the adapter's emojiLoader field and rejects a null adapter with
 * NullPointerException.
 */
package ru.ok.view.emoji.legacy;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class EmojiPagerAdapter_MembersInjector implements MembersInjector<EmojiPagerAdapter2> {
  private final Provider<EmojiLoader> emojiLoaderProvider;

  public EmojiPagerAdapter_MembersInjector(Provider<EmojiLoader> emojiLoaderProvider) {
    // Checked only when assertions are enabled.
    assert emojiLoaderProvider != null;
    this.emojiLoaderProvider = emojiLoaderProvider;
  }

  public static MembersInjector<EmojiPagerAdapter2> create(Provider<EmojiLoader> emojiLoaderProvider) {
    return new EmojiPagerAdapter_MembersInjector(emojiLoaderProvider);
  }

  @Override
  public void injectMembers(EmojiPagerAdapter2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.emojiLoader = emojiLoaderProvider.get();
  }
}
