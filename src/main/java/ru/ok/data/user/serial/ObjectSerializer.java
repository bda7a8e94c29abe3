/*
 * Implements ComposeSerializer by wrapping each stream in a new ObjectInputReader or
 * ObjectOutputWriter and delegating to its readValue or writeValue.
 */
package ru.ok.data.user.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.ok.domain.storage.ComposeSerializer;

public class ObjectSerializer implements ComposeSerializer {
    @Override
    public <T> T readObject(InputStream stream) throws IOException {
        return new ObjectInputReader(stream).readValue();
    }

    @Override
    public void writeObject(Object object, OutputStream stream) throws IOException {
        new ObjectOutputWriter(stream).writeValue(object);
    }
}
