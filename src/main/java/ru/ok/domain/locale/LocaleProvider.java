package ru.ok.domain.locale;

import ru.ok.domain.resources.StringProvider;

/**
 * The resource texts in the user's language.
 */
public interface LocaleProvider extends StringProvider {
}
