package ru.ok.presentation.stream.di;

import ru.ok.presentation.stream.binding.StreamViewVisitor;
import ru.ok.presentation.stream.binding.StreamViewVisitorProvider;

/**
 * Supplies the StreamComponent; as a StreamViewVisitorProvider it is what StreamViewVisitor.Holder
 * reads once, on first access.
 */
public interface StreamComponentProvider extends StreamViewVisitorProvider {

    StreamComponent getStreamComponent();

    @Override
    default StreamViewVisitor create() {
        return getStreamComponent();
    }
}
