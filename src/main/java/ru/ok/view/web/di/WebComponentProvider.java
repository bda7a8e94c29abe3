package ru.ok.view.web.di;

/**
 * Supplies the web component; WebFragmentComponentInjector.Holder asks for it once.
 */
public interface WebComponentProvider {
    WebComponent getWebComponent();
}
