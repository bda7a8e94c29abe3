/*
 * Decodes the big-endian stream that DataOutput produces. Strings and byte arrays carry an int
 * length, with -1 for null. Dates and objects carry a boolean presence flag. Lists and maps carry
 * an int size, with -1 for null, before their elements. Primitive readers pass straight to
 * DataInputStream, and the composite readers build on readString and readObject, so calls must
 * follow the writer's order field by field.
 */
package ru.ok.data.serial;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Reads what DataOutput writes, in the same order. Objects come through the type-tag reader of a
 * subclass: it overrides one of read, readValue or readObject, and the other two names reach it.
 */
public abstract class DataInput {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final DataInputStream in;

    public DataInput(InputStream stream) {
        this.in = stream == null ? null : new DataInputStream(stream);
    }

    public int readInt() throws IOException {
        return in.readInt();
    }

    public long readLong() throws IOException {
        return in.readLong();
    }

    public boolean readBoolean() throws IOException {
        return in.readBoolean();
    }

    public byte readByte() throws IOException {
        return in.readByte();
    }

    public float readFloat() throws IOException {
        return in.readFloat();
    }

    public double readDouble() throws IOException {
        return in.readDouble();
    }

    public String readString() throws IOException {
        byte[] bytes = readBytes();
        return bytes == null ? null : new String(bytes, UTF_8);
    }

    public byte[] readBytes() throws IOException {
        int length = in.readInt();
        // A length of -1, which DataOutput writes for a null string or array, and any other
        // negative length both mean null.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        // readFully waits for all length bytes and throws EOFException if the stream ends first,
        // so a short stream never yields a partial array.
        in.readFully(bytes);
        return bytes;
    }

    public Date readDate() throws IOException {
        // The flag comes before the millis, and a false flag consumes no long.
        return readBoolean() ? new Date(readLong()) : null;
    }

    public JSONObject readJson() throws IOException {
        String text = readString();
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            // Stored text that is not valid JSON surfaces as SerialException, carrying the
            // parser's message and cause.
            throw new SerialException("Bad json: " + e.getMessage(), e);
        }
    }

    public List<String> readStringList() throws IOException {
        int size = readInt();
        if (size < 0) {
            return null;
        }
        List<String> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(readString());
        }
        return list;
    }

    public <T> ArrayList<T> readList() throws IOException {
        int size = readInt();
        if (size < 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each element has its own presence flag, so an element written as null comes back as
            // a null entry.
            list.add(this.<T>readObject());
        }
        return list;
    }

    public <T> ArrayList<T> readArrayList() throws IOException {
        return readList();
    }

    public <T> Collection<T> readCollection() throws IOException {
        return readList();
    }

    public <T> HashMap<String, T> readMap() throws IOException {
        int size = readInt();
        if (size < 0) {
            return null;
        }
        HashMap<String, T> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String key = readString();
            // The key comes first, then the value, matching writeMap; if a key repeats, the later
            // value replaces the earlier one.
            map.put(key, this.<T>readObject());
        }
        return map;
    }

    /** Reads the presence flag written by DataOutput.writeObject, then the tagged object. */
    public <T> T readObject() throws IOException {
        if (!readBoolean()) {
            return null;
        }
        return read();
    }

    /** Reads one object by its type tag; subclasses that know the types override this. */
    public <T> T read() throws IOException {
        // read, readValue and readObject call one another in a cycle, and only a subclass override
        // ends it, so at least one of them must be overridden.
        return readValue();
    }

    public <T> T readValue() throws IOException {
        return readObject();
    }
}
