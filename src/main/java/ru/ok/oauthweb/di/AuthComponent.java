package ru.ok.oauthweb.di;

/**
 * The login part of the graph (see OAuthWebComponent, which every such component is). The
 * application registers itself as instance before any login screen is built.
 */
public abstract class AuthComponent {

    public static AuthComponentProvider instance;
}
