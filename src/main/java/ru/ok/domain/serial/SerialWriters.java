package ru.ok.domain.serial;

import java.io.IOException;

import ru.ok.data.serial.DataOutput;
import ru.ok.serial.ObjectWriter;

/**
 * Writes the model objects of the shared serial type table; SerialReaders reads them back.
 */
public final class SerialWriters {

    private SerialWriters() {
    }

    /**
     * Writes the type id and then the value.
     *
     * @return false, with nothing written, when the class is not in the table
     */
    public static <T> boolean write(DataOutput output, Class<T> type, Object value) throws IOException {
        return ObjectWriter.writeTyped(output, type, value);
    }
}
