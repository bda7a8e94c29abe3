package ru.ok.domain.context;

import ru.ok.domain.resources.StringProvider;

/**
 * The resource texts used to describe a user (for example the age in a profile subtitle).
 */
public interface UserContextHelper extends StringProvider {
}
