/*
 * Functional predicate that decides whether request info matches a given load state.
 */
package ru.ok.b.loading;

import ru.ok.auth.RequestInfo;

@FunctionalInterface
public interface ResultMatcher
{
    boolean matches(RequestInfo info, LoadState state);
}
