package ru.ok.android.onelog;

import java.io.File;
import java.io.IOException;

/**
 * Where flushed items go: the file holds one collector's items as JSON objects separated by
 * commas (the contents of a JSON array).
 */
public interface Sink {
    void send(String collector, File items) throws IOException;
}
