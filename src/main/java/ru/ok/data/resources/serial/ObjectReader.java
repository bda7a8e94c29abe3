/*
 * Reads values in the form ObjectWriter writes them, as an int type tag followed by the body. Tags
 * 301 and 302 are read here, and every other tag goes to PagingReader.
 */
package ru.ok.data.resources.serial;

import java.io.IOException;
import java.io.InputStream;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.SerialException;
import ru.ok.model.paging.serial.PagingReader;
import ru.ok.cache.records.RecordListSerializer;
import ru.ok.cache.records.StorageRecordSerializer;

public class ObjectReader extends DataInput {
    public ObjectReader(InputStream src) {
        super(src);
    }

    /**
     * The cast is unchecked, so the caller's T must match the tag's type, or a ClassCastException
     * appears where the result is used.
     */
    public static <T> T readByType(DataInput input, int type) throws IOException {
        Object res;
        switch (type) {
            case 301:
                res = StorageRecordSerializer.read(input);
                break;
            case 302:
                res = RecordListSerializer.read(input);
                break;
            default:
                res = PagingReader.readByType(input, type);
                break;
        }
        return (T) res;
    }

    @Override
    public <T> T readValue() throws IOException {
        int type = readInt();
        Object res = readByType(this, type);
        // A null from readByType, for example from PagingReader on a tag it does not read, becomes
        // a SerialException naming the tag.
        if (res == null) {
            throw new SerialException("Unsupported serial type: " + type);
        }
        return (T) res;
    }
}
