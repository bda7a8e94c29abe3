/*
 * Reads and writes a StorageRecord as an int version header followed by all ten of its fields in a
 * fixed order. read builds the record through its setters and write reads it back through its
 * getters, so the two methods must list the fields in the same sequence.
 */
package ru.ok.cache.records;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class StorageRecordSerializer {

    public static StorageRecord read(DataInput input) throws IOException {
        final int version = input.readInt();
        // Only version 1 is accepted; any other value throws SerialException before a record is
        // created.
        if (version < 1 || version > 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }

        // Fields come in this order: order, tertiary key and value, primary key and value,
        // secondary key and value, timestamp, limit, count. Reordering any read here without
        // changing write the same way shifts every later field.
        StorageRecord record = new StorageRecord();
        record.setOrder(input.readInt());
        record.setTertiaryKey(input.readString());
        record.setTertiaryValue((Object) input.readObject());
        record.setPrimaryKey(input.readString());
        record.setPrimaryValue((Object) input.readObject());
        record.setSecondaryKey(input.readString());
        record.setSecondaryValue((Object) input.readObject());
        record.setTimestamp(input.readLong());
        record.setLimit(input.readInt());
        record.setCount(input.readInt());
        return record;
    }

    public static void write(DataOutput output, StorageRecord record) throws IOException {
        // Writing version 1 first keeps the stream readable by read's version check; the writes
        // that follow mirror read's order exactly.
        output.writeInt(1);
        output.writeInt(record.getOrder());
        output.writeString(record.getTertiaryKey());
        output.writeObject(record.getTertiaryValue());
        output.writeString(record.getPrimaryKey());
        output.writeObject(record.getPrimaryValue());
        output.writeString(record.getSecondaryKey());
        output.writeObject(record.getSecondaryValue());
        output.writeLong(record.getTimestamp());
        output.writeInt(record.getLimit());
        output.writeInt(record.getCount());
    }
}
