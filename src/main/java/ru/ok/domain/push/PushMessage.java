package ru.ok.domain.push;

import java.util.Map;

/**
 * A received push: the key-value data it carries, as delivered.
 */
public class PushMessage {
    public final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PushMessage{data=" + data + '}';
    }
}
