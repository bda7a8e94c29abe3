/*
 * Reads objects written as an int type tag followed by their data, dispatching on the tag.
 * Composed comments are read here, and every other tag goes to ObjectReader and then SerialReader.
 */
package ru.ok.data.user.serial;

import java.io.IOException;
import java.io.InputStream;

import ru.ok.b.comment.ComposedCommentSerializer;
import ru.ok.data.cache.serial.SerialReader;
import ru.ok.data.feed2.serial.ObjectReader;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.SerialException;

public class ObjectInputReader extends DataInput {
    public ObjectInputReader(InputStream stream) {
        super(stream);
    }

    /**
     * Returns null when no reader knows the tag. The cast to T is unchecked, so a wrong expected
     * type fails later at the caller.
     */
    public static <T> T readTypedObject(DataInput input,
                                        int type) throws IOException {
        Object result;
        switch (type) {
            // serial type tag of composed comments
            case 501:
                result = ComposedCommentSerializer.read(input);
                break;
            default:
                result = ObjectReader.readByType(input, type);
                // null from ObjectReader means it did not handle the tag, so SerialReader gets a
                // turn.
                if (result == null) {
                    result = SerialReader.readByType(input, type);
                }
                break;
        }
        return (T) result;
    }

    /**
     * @param <T> ожидаемый тип объекта
     * @return правильный тип объекта
     * @throws IOException  Когда ошибки ввода/вывода
     * @throws SerialException Когда неверный тип прочитанных данных.
     */
    @Override
    public <T> T readObject() throws IOException {
        int type = readInt();
        Object result = readTypedObject(this, type);
        if (result == null) {
            throw new SerialException("Unsupported serial type: " + type);
        }
        return (T) result;
    }
}
