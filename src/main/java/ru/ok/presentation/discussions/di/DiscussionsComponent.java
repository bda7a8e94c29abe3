package ru.ok.presentation.discussions.di;

import ru.ok.presentation.discussions.CommentsViewModel;
import ru.ok.presentation.discussions.DiscussionContentViewModel;
import ru.ok.presentation.discussions.DiscussionsViewModel;
import ru.ok.presentation.discussions.RenderedCommentsViewModel;
import ru.ok.presentation.discussions.binding.DiscussionViewBinder;

/**
 * Injects the discussion view models. It is the DiscussionViewBinder the view models bind
 * themselves with: the application registers itself as the provider (DiscussionsComponent.provider
 * is the binder's provider field), and each bind injects the view model.
 */
public abstract class DiscussionsComponent extends DiscussionViewBinder {

    public abstract void inject(CommentsViewModel model);

    public abstract void inject(DiscussionContentViewModel model);

    public abstract void inject(DiscussionsViewModel model);

    public abstract void inject(RenderedCommentsViewModel model);

    @Override
    public void bindDiscussions(DiscussionsViewModel viewModel) {
        inject(viewModel);
    }

    @Override
    public void bindComments(CommentsViewModel viewModel) {
        inject(viewModel);
    }

    @Override
    public void bindRenderedComments(RenderedCommentsViewModel viewModel) {
        inject(viewModel);
    }

    @Override
    public void bindContent(DiscussionContentViewModel viewModel) {
        inject(viewModel);
    }
}
