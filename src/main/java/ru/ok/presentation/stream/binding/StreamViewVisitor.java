/*
 * Abstract visitor with one visit overload per stream view model type, reached through a static
 * instance built from the static provider.
 */
package ru.ok.presentation.stream.binding;

import ru.ok.presentation.stream.StreamViewModel;
import ru.ok.presentation.stream.UnreadStreamViewModel;

public abstract class StreamViewVisitor {

    public static StreamViewVisitorProvider provider;

    public abstract void visit(StreamViewModel viewModel);

    public abstract void visit(UnreadStreamViewModel unreadViewModel);

    // Instance is created from the provider on first access
    public static class Holder {

        /**
         * Reads provider when Holder initializes, so provider must be assigned before Holder is
         * first touched; a null provider makes that initialization fail.
         */
        public static final StreamViewVisitor instance = provider.getStreamComponent();

    }

}
