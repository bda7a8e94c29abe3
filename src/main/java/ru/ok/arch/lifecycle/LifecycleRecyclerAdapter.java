/*
 * Ties view holders to a lifecycle. A holder that implements LifecycleObserver is added to
 * lifecycleOwner's lifecycle when bound and removed when recycled, so it gets events only while it
 * is in use.
 */
package ru.ok.arch.lifecycle;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.RecyclerView;

public abstract class LifecycleRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final LifecycleOwner lifecycleOwner;

    public LifecycleRecyclerAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Only holders implementing LifecycleObserver are passed on; other holders are left untouched.
     */
    @Override
    public void onViewRecycled(VH holder) {
        if (holder instanceof LifecycleObserver) {
            lifecycleOwner.getLifecycle().removeObserver((LifecycleObserver) holder);
        }
    }

    /**
     * A subclass that overrides this must call super, or its holders are never registered and get
     * no lifecycle events.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder instanceof LifecycleObserver) {
            lifecycleOwner.getLifecycle().addObserver((LifecycleObserver) holder);
        }
    }
}
