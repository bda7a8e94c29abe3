/*
 * Writes objects to a stream with SerialWriter and reads them back with SerialReader, offering
 * both through the ComposeSerializer contract.
 */
package ru.ok.data.storage2.serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.ok.b.model.ProtocolMessage;
import ru.ok.b.model.serial.SerialReader;
import ru.ok.b.model.serial.SerialWriter;
import ru.ok.domain.storage.ComposeSerializer;
import ru.ok.domain.files.TempFileProvider;

public class ProtocolSerializer implements ComposeSerializer, TempFileProvider {

    @Override
    public Object read(InputStream inputStream) throws IOException {
        return parse(inputStream);
    }

    @Override
    public void write(Object obj, OutputStream outputStream) throws IOException {
        new SerialWriter(outputStream).writeObject(obj);
    }

    /**
     * The cast means a stream holding any other type fails with ClassCastException, not
     * IOException.
     */
    public ProtocolMessage parse(InputStream input) throws IOException {
        return (ProtocolMessage) new SerialReader(input).readObject();
    }
}
