/*
 * Keeps the latest value for one tab button and a single listener. setValue stores the value and
 * marks the button activated but notifies no one, and refresh clears both. The value reaches the
 * listener only through deliverOrDefer, which sends it at once or sets a flag until addListener
 * attaches someone.
 */
package ru.ok.lite.main;

import ru.ok.presentation.feedback.Observable2;

public class FeedbackHolder<TData> implements Observable2<TData> {

    final int instanceId;

    private static int instanceCounter = 0;

    private final TabBar tabBar;
    private final int buttonId;

    private TData data;
    // Set when data should be delivered but no listener is attached yet
    private boolean pending;
    private Listener<TData> listener;

    public FeedbackHolder(TabBar tabBar, int buttonId) {
        this.tabBar = tabBar;
        this.buttonId = buttonId;
        instanceId = ++instanceCounter;
    }

    @Override
    public void refresh() {
        tabBar.setItemActivated(buttonId, false);
        data = null;
    }

    @Override
    public void setValue(TData newValue) {
        tabBar.setItemActivated(buttonId, true);
        data = newValue;
    }

    @Override
    public void addListener(Listener<TData> listener) {
        this.listener = listener;
        // A flag left by deliverOrDefer is consumed here; if refresh cleared the value in the
        // meantime, nothing is sent.
        if(listener != null && pending) {
            pending = false;
            if(data != null) listener.onValueChanged(data);
        }
    }

    void deliverOrDefer() {
        if(this.data != null) {
            if(this.listener != null) {
                this.listener.onValueChanged(data);
            } else {
                this.pending = true;
            }
        }
    }
}
