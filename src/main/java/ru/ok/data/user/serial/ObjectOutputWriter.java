/*
 * Writes an object as an int type tag and its data, the format ObjectInputReader reads. Composed
 * comments are written here with tag 501, and other types are offered to ObjectWriter, then
 * SerialWriter.
 */
package ru.ok.data.user.serial;

import java.io.IOException;
import java.io.OutputStream;

import ru.ok.b.comment.ComposedComment;
import ru.ok.b.comment.ComposedCommentSerializer;
import ru.ok.data.cache.serial.SerialWriter;
import ru.ok.data.feed2.serial.ObjectWriter;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public class ObjectOutputWriter extends DataOutput {
    public ObjectOutputWriter(OutputStream stream) {
        super(stream);
    }

    public static boolean writeTypedObject(DataOutput output, Class<?> type,
                                           Object object) throws IOException {
        boolean handled = false;
        // The exact class is compared, so a subclass of ComposedComment is not handled here.
        if (type == ComposedComment.class) {
            output.writeInt(501);
            ComposedCommentSerializer.write(output, (ComposedComment) object);
            handled = true;
        }

        // This order, ObjectWriter before SerialWriter, matches the order in which
        // ObjectInputReader tries ObjectReader and SerialReader.
        if (!handled) {
            handled = ObjectWriter.writeByType(output, type, object);
        }
        if (!handled) {
            handled = SerialWriter.writeByType(output, type, object);
        }
        return handled;
    }

    @Override
    public void writeObject(Object object) throws IOException {
        if (!writeTypedObject(this, object.getClass(), object)) {
            throw new SerialException("Unsupported type: " + object.getClass());
        }
    }
}
