/*
 * Pairs an architecture-components ViewModel with the view object it drives.
 */
package ru.ok.presentation;

import android.arch.lifecycle.ViewModel;

public interface ModelViewBinding<M extends ViewModel, V> {
    M getModel();

    V getView();
}
