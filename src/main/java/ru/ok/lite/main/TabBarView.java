/*
 * Drives a row of tab buttons that are the direct children of one ViewGroup. Each child present at
 * construction gets this object as its click listener, and a click is forwarded by the child's
 * view id to a weakly held listener. selectItem selects only the matching child and deselects the
 * rest, while setItemActivated changes only children with that id.
 */
package ru.ok.lite.main;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class TabBarView implements View.OnClickListener, TabBar {

    private final ViewGroup container;
    private WeakReference<OnTabClickListener> listener;

    public TabBarView(ViewGroup container) {
        this.container = container;
        for (int i = 0, N = container.getChildCount(); i < N; i ++) {
            this.container.getChildAt(i).setOnClickListener(this);
        }
    }

    private void notifyClick(int id) {
        // Once the listener has been collected the reference is dropped, so later clicks return at
        // once until setListener is called again.
        if (listener == null) return;
        final OnTabClickListener realListener = listener.get();
        if (realListener != null) {
            realListener.onTabClick(id);
        } else {
            listener = null;
        }
    }

    @Override
    public void show() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectItem(int id) {
        for (int i = 0, N = container.getChildCount(); i < N; i ++) {
            final View item = container.getChildAt(i);
            item.setSelected(item.getId() == id);
        }
    }

    @Override
    public void setItemActivated(int id, boolean value) {
        for (int i = 0, N = container.getChildCount(); i < N; i ++) {
            final View item = container.getChildAt(i);
            if (item.getId() == id) {
                item.setActivated(value);
            }
        }
    }

    @Override
    public void setListener(OnTabClickListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void hide() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        notifyClick(view.getId());
    }
}
