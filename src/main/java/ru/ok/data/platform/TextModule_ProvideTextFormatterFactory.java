package ru.ok.data.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.ok.domain.text.TextFormatter;

/**
 * Every get() calls the module again, so each call yields a new clock.
 */
public final class TextModule_ProvideTextFormatterFactory implements Factory<TextFormatter> {
  private final TextModule module;

  public TextModule_ProvideTextFormatterFactory(
      TextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TextFormatter get() {
    return Preconditions.checkNotNull(
        module.provideTextFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextFormatter> create(
      TextModule module) {
    return new TextModule_ProvideTextFormatterFactory(module);
  }
}
