package ru.ok.domain.serial;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.serial.ObjectReader;

/**
 * Reads the model objects of the shared serial type table (users, groups, discussions, likes,
 * media topics, photos, videos...).
 */
public final class SerialReaders {

    private SerialReaders() {
    }

    /**
     * Reads the payload of a type id the caller has already read; null when the id is not in the
     * table.
     */
    public static <T> T read(DataInput input, int type) throws IOException {
        return ObjectReader.readTyped(input, type);
    }
}
