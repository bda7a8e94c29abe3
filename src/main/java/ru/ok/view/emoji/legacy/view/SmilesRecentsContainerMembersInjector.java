/*
 * Dagger members injector that sets the analytics field of a SmilesRecentsContainer, which holds
 * an EmojiLoader, from a provider; create is its static factory.
 */
package ru.ok.view.emoji.legacy.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class SmilesRecentsContainerMembersInjector
    implements MembersInjector<SmilesRecentsContainer> {
  private final Provider<EmojiLoader> emojiLoaderProvider;

  public SmilesRecentsContainerMembersInjector(Provider<EmojiLoader> emojiLoaderProvider) {
    assert emojiLoaderProvider != null;
    this.emojiLoaderProvider = emojiLoaderProvider;
  }

  public static MembersInjector<SmilesRecentsContainer> create(
      Provider<EmojiLoader> emojiLoaderProvider) {
    return new SmilesRecentsContainerMembersInjector(emojiLoaderProvider);
  }

  @Override
  public void injectMembers(SmilesRecentsContainer instance) {
    // A null target fails here with a NullPointerException rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection; whether containers share one instance depends on the
    // provider's scope.
    instance.analytics = emojiLoaderProvider.get();
  }
}
