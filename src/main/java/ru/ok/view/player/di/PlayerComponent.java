package ru.ok.view.player.di;

/**
 * The component that binds the feed fragment and its list, whose items play videos (see
 * ComponentHost, which every such component is). The application installs the provider before
 * the feed is built.
 */
public abstract class PlayerComponent {

    public static PlayerComponentProvider provider;
}
