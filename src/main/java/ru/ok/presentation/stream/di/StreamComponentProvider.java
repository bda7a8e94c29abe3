package ru.ok.presentation.stream.di;

import ru.ok.presentation.stream.binding.StreamViewVisitorProvider;

/**
 * Supplies the StreamComponent. As a StreamViewVisitorProvider it is what StreamViewVisitor.Holder
 * reads once, on first access.
 */
public interface StreamComponentProvider extends StreamViewVisitorProvider {

    @Override
    StreamComponent getStreamComponent();
}
