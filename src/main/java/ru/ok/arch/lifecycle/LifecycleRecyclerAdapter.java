package ru.ok.arch.lifecycle;

import android.arch.lifecycle.h;
import android.arch.lifecycle.i;
import android.support.v7.widget.RecyclerView;

public abstract class LifecycleRecyclerAdapter<VH extends RecyclerView.w> extends RecyclerView.a_2<VH> {

    private final i lifecycleOwner;

    public LifecycleRecyclerAdapter(i lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Only holders implementing h are passed on; other holders are left untouched.
     */
    @Override
    public void a(VH holder) {
        if (holder instanceof h) {
            lifecycleOwner.I_().b((h) holder);
        }
    }

    @Override
    public void a(VH holder, int position) {
        // Same test as above, so both calls see the same set of holders.
        if (holder instanceof h) {
            lifecycleOwner.I_().a((h) holder);
        }
    }
}
