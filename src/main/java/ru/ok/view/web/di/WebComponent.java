package ru.ok.view.web.di;

/**
 * The component that injects the in-app web pages (see WebFragmentComponentInjector, which every
 * such component is). The application installs the provider before a web page is built.
 */
public abstract class WebComponent {

    public static WebComponentProvider provider;
}
