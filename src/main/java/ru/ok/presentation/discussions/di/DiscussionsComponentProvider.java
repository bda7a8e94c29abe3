package ru.ok.presentation.discussions.di;

import ru.ok.presentation.discussions.binding.DiscussionComponent;
import ru.ok.presentation.discussions.binding.DiscussionViewBinder;

/**
 * Supplies the DiscussionsComponent; as a DiscussionComponent it is what DiscussionViewBinder.Holder
 * reads once.
 */
public interface DiscussionsComponentProvider extends DiscussionComponent {

    DiscussionsComponent getDiscussionsComponent();

    @Override
    default DiscussionViewBinder getBinder() {
        return getDiscussionsComponent();
    }
}
