package ru.ok.view.x.presenter;

import ru.ok.view.resources.StreamFragment;
import ru.ok.view.resources.StreamListView;

public abstract class ComponentHost {
    public static ComponentProvider provider;
    
    // Lazily creates the shared instance from the provider
    public static final class Holder {
        /**
         * Set provider before the first read; get() runs only once, so later provider changes have
         * no effect.
         */
        public static final ComponentHost instance = provider.get();
    }

    public abstract void bindView(StreamFragment streamFragment);

    public abstract void bindItem(StreamListView listView);
}
