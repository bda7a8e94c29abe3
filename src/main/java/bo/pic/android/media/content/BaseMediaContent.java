/*
 * Base for media content that counts references and tracks listeners. register adds a listener to
 * attachedContexts and bumps the count. unregister first detaches the listener, then drops it and
 * decrements. Subclasses fill drawingContexts and pendingContexts under lock. detach calls
 * onNoContexts once the last of them is removed. When the count falls to zero, onReleased runs.
 */
package bo.pic.android.media.content;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseMediaContent implements MediaContent {
    /**
     * Listeners allowed to draw; startDrawing rejects any listener not registered here.
     */
    private final Set<ContentListener> attachedContexts = new HashSet<>();
    private final AtomicInteger referenceCount = new AtomicInteger();
    protected final Set<ContentListener> drawingContexts = new HashSet<>();
    protected final Set<ContentListener> pendingContexts = new HashSet<>();
    /**
     * Guards drawingContexts and pendingContexts in detach; subclasses are expected to use it too.
     */
    protected final Object lock = new Object();
    private final String uri;

    protected BaseMediaContent(String uri) {
        this.uri = uri;
    }

    @Override
    public String getUri() {
        return uri;

    }

    @Override
    public void startDrawing(ContentListener context, boolean isAttached) {
        if (!attachedContexts.contains(context)) {
            throw new IllegalStateException(String.format("Can not start drawing for an unregistered previously context {%s}", context));
        } else {
            drawInContext(context, isAttached);
        }
    }

    @Override
    public boolean register(ContentListener context) {
        boolean result = attachedContexts.add(context);
        if (result) {
            this.incrementReference();
        }

        return result;
    }

    protected abstract void onNoContexts();

    protected abstract void drawInContext(ContentListener context, boolean isAttached);

    @Override
    public boolean unregister(ContentListener context) {
        this.detach(context);
        boolean result = this.attachedContexts.remove(context);
        if (result) {
            this.decrementReference();
        }
        return result;
    }

    @Override
    public void incrementReference() {
        this.referenceCount.incrementAndGet();
    }

    @Override
    public void detach(ContentListener context) {
        synchronized (this.lock) {
            boolean lastContext = false;
            // With the short-circuit, pendingContexts is checked only when the listener was not in
            // drawingContexts.
            if (this.drawingContexts.remove(context) || this.pendingContexts.remove(context)) {
                lastContext = this.drawingContexts.isEmpty() && this.pendingContexts.isEmpty();
            }

            // onNoContexts fires only when this call removed a listener and left both sets empty,
            // not when they were already empty.
            if (lastContext) {
                this.onNoContexts();
            }
        }
    }

    /**
     * A compare-and-set loop keeps the count from going below zero under concurrent calls.
     * Example: count 1 becomes 0 and onReleased runs once. At 0 it throws.
     */
    public void decrementReference() {
        int current = this.referenceCount.get();
        while (current > 0) {
            if (this.referenceCount.compareAndSet(current, current - 1)) {
                if (current - 1 == 0) {
                    this.onReleased();
                }

                return;
            }

            current = this.referenceCount.get();
        }

        throw new IllegalStateException("Unbalanced decrementReference() call for media content " + this);
    }
}
