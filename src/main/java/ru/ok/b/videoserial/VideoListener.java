/*
 * Notified when a video changes, with a key, a value and a flag.
 */
package ru.ok.b.videoserial;

public interface VideoListener {
    void onVideoChanged(String key, String value, boolean flag);
}
