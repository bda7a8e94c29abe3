package ru.ok.presentation.stream.di;

import ru.ok.presentation.stream.StreamViewModel;
import ru.ok.presentation.stream.UnreadStreamViewModel;
import ru.ok.presentation.stream.binding.StreamViewVisitor;

/**
 * Injects the stream view models. It is the StreamViewVisitor that the view models visit: the
 * application registers itself as the provider (StreamComponent.provider is the visitor's provider
 * field), and each visit injects the view model.
 */
public abstract class StreamComponent extends StreamViewVisitor {

    public abstract void inject(StreamViewModel model);

    public abstract void inject(UnreadStreamViewModel model);

    @Override
    public void visit(StreamViewModel viewModel) {
        inject(viewModel);
    }

    @Override
    public void visit(UnreadStreamViewModel unreadViewModel) {
        inject(unreadViewModel);
    }
}
