/*
 * Network request identified by a string key, with one optional listener that subclasses notify
 * when the request finishes.
 */
package ru.ok.imageloader;

public abstract class KeyedNetworkRequest extends BaseNetworkRequest {
    private RequestListener listener;

    public interface RequestListener {
        void onRequestFinished(KeyedNetworkRequest keyedNetworkRequest);
    }

    protected KeyedNetworkRequest(String userAgent) {
        super(userAgent);
    }

    /**
     * Replaces any previous listener; only one is held, and null turns notification off.
     */
    public void setListener(RequestListener consumer) {
        this.listener = consumer;
    }

    public abstract String getKey();

    protected void notifyListener() {
        if (this.listener != null) {
            this.listener.onRequestFinished(this);
        }
    }
}
