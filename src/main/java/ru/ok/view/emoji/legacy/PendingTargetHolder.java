/*
 * Holds a page-index listener plus positions queued before any listener is attached; attaching a
 * non-null listener replays the queue head first, then empties it, while null keeps the queue.
 */
package ru.ok.view.emoji.legacy;

import java.util.ArrayDeque;
import java.util.Deque;

public class PendingTargetHolder {

    public static final PendingTargetHolder EMPTY = new PendingTargetHolder(){};

    public PageIndexListener target;
    public Deque<Integer> pending = new ArrayDeque<Integer>();

    public void attach(PageIndexListener newTarget) {
        target = newTarget;
        if (target != null && !pending.isEmpty()) {
            for (int position: pending) {
                target.onPositionChanged(position);
            }
            pending.clear();
        }
    }

}
