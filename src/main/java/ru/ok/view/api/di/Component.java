/*
 * Exposes the component that injects WebFragment instances.
 */
package ru.ok.view.api.di;

public interface Component {

    WebFragmentComponentInjector component();
}
