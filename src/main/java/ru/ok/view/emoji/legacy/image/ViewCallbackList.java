/*
 * Passes one drawable's invalidate and schedule requests on to every view registered with it,
 * holding those views only weakly. Each pass over the list also removes references whose view has
 * been collected, so the list shrinks without explicit unregistering. DrawableCallbackTracker
 * calls isEmpty after unregister to decide when to detach the callback.
 */
package ru.ok.view.emoji.legacy.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class ViewCallbackList implements Drawable.Callback {

    /**
     * Copy-on-write, so the list can be read while callbacks arrive. Each index loop re-reads the
     * size, and i-- after a removal stops the next element from being skipped.
     */
    private final CopyOnWriteArrayList<ViewRef> views = new CopyOnWriteArrayList<>();

    public void register(View view) {
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i).get();
            if (v == null) {
                views.remove(i);
                i--;
            }
        }
        // addIfAbsent relies on ViewRef.equals comparing the referenced views, so registering the
        // same view twice adds it only once.
        views.addIfAbsent(new ViewRef(view));
    }

    public boolean isEmpty() {
        return views.isEmpty();
    }

    public void unregister(View view) {
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i).get();
            // The given view and any cleared references are removed in the same pass.
            if (v == null || v == view) {
                views.remove(i);
                i--;
            }
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i).get();
            if (v != null) {
                v.invalidate();
            } else {
                views.remove(i);
                i--;
            }
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i).get();
            if (v != null) {
                // Each live view posts the runnable, so with two registered views it is queued
                // twice.
                v.postDelayed(what, when);
            } else {
                views.remove(i);
                i--;
            }
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i).get();
            if (v != null) {
                v.removeCallbacks(what);
            } else {
                views.remove(i);
                i--;
            }
        }
    }

    private static final class ViewRef extends WeakReference<View> {

        ViewRef(View referent) {
            super(referent);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            // Two refs are equal when they point to the same view, and also when both have been
            // cleared.
            return get() == ((ViewRef) o).get();
        }

        @Override
        public int hashCode() {
            View view = get();
            // A cleared ref hashes to 0, so its hash changes once its view is collected.
            return view != null ? view.hashCode() : 0;
        }
    }
}
