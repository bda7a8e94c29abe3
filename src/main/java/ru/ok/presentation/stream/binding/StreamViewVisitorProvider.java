/*
 * Supplies the StreamViewVisitor that StreamViewVisitor.Holder reads once and keeps as its
 * instance.
 */
package ru.ok.presentation.stream.binding;

public interface StreamViewVisitorProvider {

    StreamViewVisitor getStreamComponent();

}
