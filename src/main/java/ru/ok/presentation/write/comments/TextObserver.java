/*
 * Forwards each value from an error text stream to ScreenView.showError; values arrive untyped and
 * are cast to String, so any other type throws ClassCastException.
 */
package ru.ok.presentation.write.comments;

import android.arch.lifecycle.Observer;

import ru.ok.presentation.views.ScreenView;

final class TextObserver implements Observer {

    private final ScreenView view;

    private TextObserver(ScreenView view) {
        this.view = view;
    }

    static Observer create(ScreenView view) {
        return new TextObserver(view);
    }

    @Override
    public void onChanged(Object value) {
        view.showError((String) value);
    }
}
