package ru.ok.view.x.presenter;

import ru.ok.view.resources.StreamFragment;
import ru.ok.view.resources.StreamListView;
import ru.ok.view.player.di.PlayerComponent;

public abstract class ComponentHost extends PlayerComponent {
    public static ComponentProvider provider;
    
    // Lazily creates the shared instance from the provider
    public static final class Holder {
        /**
         * Set PlayerComponent.provider before the first read; it is asked only once, so later
         * provider changes have no effect.
         */
        public static final ComponentHost instance = (ComponentHost) PlayerComponent.provider.getPlayerComponent();
    }

    public abstract void bindView(StreamFragment streamFragment);

    public abstract void bindItem(StreamListView listView);
}
