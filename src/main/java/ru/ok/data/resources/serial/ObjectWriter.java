/*
 * Writes the int tag that ObjectReader expects before each value's body: 301 for StorageRecord,
 * 302 for RecordList, and any other class is handed to PagingWriter.
 */
package ru.ok.data.resources.serial;

import java.io.IOException;
import java.io.OutputStream;

import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.model.paging.serial.PagingWriter;
import ru.ok.cache.records.RecordList;
import ru.ok.cache.records.RecordListSerializer;
import ru.ok.cache.records.StorageRecord;
import ru.ok.cache.records.StorageRecordSerializer;

public class ObjectWriter extends DataOutput {
    public ObjectWriter(OutputStream stream) {
        super(stream);
    }

    public static boolean writeByType(DataOutput output, Class<?> type, Object value) throws IOException {
        // The check matches the exact class with ==, so a subclass of StorageRecord or RecordList
        // does not get these tags and goes to PagingWriter.
        if (type == StorageRecord.class) {
            output.writeInt(301);
            StorageRecordSerializer.write(output, (StorageRecord) value);
            return true;
        } else if (type == RecordList.class) {
            output.writeInt(302);
            RecordListSerializer.write(output, (RecordList) value);
            return true;
        }
        return PagingWriter.writeByType(output, type, value);
    }

    @Override
    public void writeValue(Object obj) throws IOException {
        // obj must not be null, since getClass is called on it; a false result means no writer
        // handled the class, which is reported as SerialException.
        if (!writeByType(this, obj.getClass(), obj)) {
            throw new SerialException("Unsupported type: " + obj.getClass());
        }
    }
}
