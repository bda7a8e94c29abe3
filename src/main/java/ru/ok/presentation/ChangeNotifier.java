/*
 * Keeps a list of listeners that is created on first use and sends show and hide events to them.
 * Each event's int argument is passed on unchanged. Subclasses fire the events through the
 * protected dispatch methods.
 */
package ru.ok.presentation;

import java.util.ArrayList;

public abstract class ChangeNotifier {
    /**
     * Stays null until the first addListener, so dispatching with no listeners does nothing;
     * adding the same listener twice makes it receive each event twice.
     */
    private ArrayList<Listener> listeners;

    public interface Listener {
        void onHide(int i);

        void onShow(int i);
    }

    public ChangeNotifier addListener(Listener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
        return this;
    }

    protected void dispatchShow(int sheetState) {
        if (this.listeners != null) {
            // Walks from the last added listener to the first. A listener added while the walk
            // runs sits past the starting index and is not called for this event.
            for (int i = this.listeners.size() - 1; i >= 0; i--) {
                this.listeners.get(i).onShow(sheetState);
            }
        }
    }

    protected void dispatchHide(int prevState) {
        if (this.listeners != null) {
            for (int i = this.listeners.size() - 1; i >= 0; i--) {
                this.listeners.get(i).onHide(prevState);
            }
        }
    }
}
