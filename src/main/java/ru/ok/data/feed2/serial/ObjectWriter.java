package ru.ok.data.feed2.serial;

import java.io.IOException;

import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.discussion.Comment;
import ru.ok.discussion.CommentSerializer;
import ru.ok.domain.serial.SerialWriters;

public class ObjectWriter extends DataOutput {

    /**
     * Serializes object and writes it to output stream.
     *
     * @param output output stream
     * @param type object type
     * @param value value to serialize
     * @param <T> object type
     * @return whether the type is supported
     */
    public static <T> boolean writeByType(DataOutput output, Class<T> type, Object value) throws IOException {
        boolean result = true;
        // Compared by exact class, so a subclass of Comment is handed to SerialWriters instead.
        if (type == Comment.class) {
            // serial type id of a comment
            output.writeInt(401);
            CommentSerializer.write(output, (Comment) value);
        } else {
            result = SerialWriters.write(output, type, value);
        }
        return result;
    }

    @Override
    public void write(Object value) throws IOException {
        // value must not be null: getClass is called before anything is written.
        if (writeByType(this, value.getClass(), value)) {
            return;
        }
        // Reached only when writeByType returns false; the exception names the value's runtime
        // class.
        throw new SerialException("Unsupported type: " + value.getClass());
    }

    protected ObjectWriter() {
        super(null);
    }

}
