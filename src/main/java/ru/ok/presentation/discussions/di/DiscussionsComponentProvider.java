package ru.ok.presentation.discussions.di;

import ru.ok.presentation.discussions.binding.DiscussionComponent;

/**
 * Supplies the DiscussionsComponent. As a DiscussionComponent it is what DiscussionViewBinder.Holder
 * reads once.
 */
public interface DiscussionsComponentProvider extends DiscussionComponent {

    @Override
    DiscussionsComponent getDiscussionsComponent();
}
