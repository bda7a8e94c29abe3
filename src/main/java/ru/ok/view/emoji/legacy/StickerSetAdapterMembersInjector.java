/*
 * Dagger members injector for StickerSetAdapter. After rejecting a null target, it fills two
 * loader fields, manager and settings, with a separate provider call for each.
 */
package ru.ok.view.emoji.legacy;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class StickerSetAdapterMembersInjector implements MembersInjector<StickerSetAdapter> {
  private final Provider<EmojiLoader> dataProvider;

  public StickerSetAdapterMembersInjector(Provider<EmojiLoader> dataProvider) {  
    // The assert runs only with assertions enabled.
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<StickerSetAdapter> create(Provider<EmojiLoader> dataProvider) {    return new StickerSetAdapterMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(StickerSetAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // manager is not declared in StickerSetAdapter, so it comes from its superclass; each field
    // receives the result of its own get() call.
    instance.manager = dataProvider.get();
    instance.settings = dataProvider.get();
  }
}
