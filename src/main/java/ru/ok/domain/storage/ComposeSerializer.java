package ru.ok.domain.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes one object to a stream and reads it back. The callers name the pair read/write,
 * readObject/writeObject or deserialize/serialize: each pair calls the next, so an implementation
 * overrides one pair and the other two names reach it.
 */
public interface ComposeSerializer {

    default Object read(InputStream input) throws IOException {
        return readObject(input);
    }

    default void write(Object object, OutputStream output) throws IOException {
        writeObject(object, output);
    }

    default <T> T readObject(InputStream input) throws IOException {
        return deserialize(input);
    }

    default void writeObject(Object object, OutputStream output) throws IOException {
        serialize(object, output);
    }

    @SuppressWarnings("unchecked")
    default <T> T deserialize(InputStream input) throws IOException {
        return (T) read(input);
    }

    default void serialize(Object object, OutputStream output) throws IOException {
        write(object, output);
    }
}
