package ru.ok.view.editor.di;

/**
 * Component of the text editors (the message composer). The composer views have no injected
 * members, so the component declares no methods.
 */
public abstract class EditorComponent {
}
