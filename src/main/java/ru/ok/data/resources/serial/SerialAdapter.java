/*
 * Implements ComposeSerializer by wrapping the given stream in a new ObjectReader or ObjectWriter
 * on each call, so the tag format is shared by both directions.
 */
package ru.ok.data.resources.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.ok.domain.storage.ComposeSerializer;

public class SerialAdapter implements ComposeSerializer {
    @Override
    public <T> T deserialize(InputStream data) throws IOException {
        return new ObjectReader(data).readObject();
    }

    @Override
    public void serialize(Object obj, OutputStream output) throws IOException {
        new ObjectWriter(output).writeObject(obj);
    }
}
