/*
 * Settable value source with change listeners and a refresh request.
 */
package ru.ok.presentation.feedback;

public interface Observable2<TData> {

    void setValue(TData value);
    void addListener(Listener<TData> p);
    void refresh();

    interface Listener<TData> {
        void onValueChanged(TData value);
    }
}
