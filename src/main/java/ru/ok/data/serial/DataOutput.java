package ru.ok.data.serial;

import org.json.JSONObject;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Writes primitives, strings and collections in the layout DataInput reads back. Objects go
 * through the type-tag writer of a subclass: it overrides one of write, writeValue or
 * writeObject, and the other two names reach it. writeObject and the collection writers accept
 * null (a presence flag comes first); a null string is written as length -1.
 */
public abstract class DataOutput {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final DataOutputStream out;

    public DataOutput(OutputStream stream) {
        this.out = stream == null ? null : new DataOutputStream(stream);
    }

    public void writeInt(int value) throws IOException {
        out.writeInt(value);
    }

    public void writeLong(long value) throws IOException {
        out.writeLong(value);
    }

    public void writeBoolean(boolean value) throws IOException {
        out.writeBoolean(value);
    }

    public void writeByte(int value) throws IOException {
        out.writeByte(value);
    }

    public void writeFloat(float value) throws IOException {
        out.writeFloat(value);
    }

    public void writeDouble(double value) throws IOException {
        out.writeDouble(value);
    }

    public void writeString(String value) throws IOException {
        if (value == null) {
            out.writeInt(-1);
            return;
        }
        byte[] bytes = value.getBytes(UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    public void writeBytes(byte[] value) throws IOException {
        if (value == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(value.length);
        out.write(value);
    }

    public void writeDate(Date date) throws IOException {
        writeBoolean(date != null);
        if (date != null) {
            writeLong(date.getTime());
        }
    }

    public void writeJson(JSONObject json) throws IOException {
        writeString(json == null ? null : json.toString());
    }

    public void writeStringList(List<String> list) throws IOException {
        if (list == null) {
            writeInt(-1);
            return;
        }
        writeInt(list.size());
        for (String s : list) {
            writeString(s);
        }
    }

    /** Size (-1 for null), then each element through writeObject. */
    public void writeCollection(Collection<?> collection) throws IOException {
        if (collection == null) {
            writeInt(-1);
            return;
        }
        writeInt(collection.size());
        for (Object item : collection) {
            writeObject(item);
        }
    }

    public void writeArrayList(ArrayList<?> list) throws IOException {
        writeCollection(list);
    }

    /** Size (-1 for null), then each key as a string and each value through writeObject. */
    public void writeMap(Map<String, ?> map) throws IOException {
        if (map == null) {
            writeInt(-1);
            return;
        }
        writeInt(map.size());
        for (Map.Entry<String, ?> e : map.entrySet()) {
            writeString(e.getKey());
            writeObject(e.getValue());
        }
    }

    /** A presence flag, then the tagged object through write. */
    public void writeObject(Object value) throws IOException {
        writeBoolean(value != null);
        if (value != null) {
            write(value);
        }
    }

    /** Writes one object with its type tag; subclasses that know the types override this. */
    public void write(Object value) throws IOException {
        writeValue(value);
    }

    public void writeValue(Object value) throws IOException {
        writeObject(value);
    }
}
