/*
 * Reads objects written as an int type id followed by the body. The comment id is decoded by
 * CommentSerializer and every other id is passed on to SerialReaders with the stream; read turns a
 * null result from either into a SerialException that names the id.
 */
package ru.ok.data.feed2.serial;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.SerialException;
import ru.ok.discussion.CommentSerializer;
import ru.ok.domain.serial.SerialReaders;

public class ObjectReader extends DataInput {

    @SuppressWarnings("unchecked")
    public static <T> T readByType(DataInput input, int type) throws IOException {
        T result;
        switch (type) {
            // serial type id of a comment
            case 401:
                result = (T) CommentSerializer.read(input);
                break;
            default:
                result = (T) SerialReaders.read(input, type);
                break;
        }
        return result;
    }

    @Override
    public <T> T read() throws IOException {
        int type = readInt();
        T result = readByType(this, type);
        // Any id the readers return null for stops here with the id in the message, so callers
        // never receive null from read.
        if (result == null) {
            throw new SerialException("Unsupported serial type: " + type);
        }
        return result;
    }

    protected ObjectReader() {
        super(null);
    }

}
