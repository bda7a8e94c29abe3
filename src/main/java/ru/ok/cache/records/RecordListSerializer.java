/*
 * Reads and writes a RecordList as an int version header followed by the AnchoredListSerializer
 * encoding of the list.
 */
package ru.ok.cache.records;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.b.paging.AnchoredListSerializer;

public final class RecordListSerializer {

    public static RecordList read(DataInput input) throws IOException {
        final int version = input.readInt();
        // Only version 1 is accepted; any other value throws SerialException before any list data
        // is read.
        if (version < 1 || version > 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }

        RecordList recordList = new RecordList();
        AnchoredListSerializer.readInto(input, recordList);
        return recordList;
    }

    public static void write(DataOutput output, RecordList recordList) throws IOException {
        // The version must be written first so that read can check it before handing the stream to
        // AnchoredListSerializer.
        output.writeInt(1);
        AnchoredListSerializer.write(output, recordList);
    }
}
