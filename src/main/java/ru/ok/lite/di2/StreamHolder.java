/*
 * Keeps one StreamSettings, fixed at construction, for ProvideStreamFactory to return.
 */
package ru.ok.lite.di2;

import ru.ok.render.stream.StreamSettings;

public class StreamHolder {

    private final StreamSettings stream;

    public StreamHolder(StreamSettings stream) {
        this.stream = stream;
    }

    public StreamSettings getStream() {
        return stream;
    }
}
