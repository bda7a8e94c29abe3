package ru.ok.android.json.value;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import ru.ok.android.util.IntStack;

/**
 * Streaming JSON writer. Commas and colons are placed from a stack of open scopes, so callers only
 * say what comes next: name, value, begin or end of a container.
 */
public class JsonWriter implements JsonValue, Closeable, Flushable {
    private static final int EMPTY_ARRAY = 1;
    private static final int NONEMPTY_ARRAY = 2;
    private static final int EMPTY_OBJECT = 3;
    private static final int DANGLING_NAME = 4;
    private static final int NONEMPTY_OBJECT = 5;
    private static final int EMPTY_DOCUMENT = 6;
    private static final int NONEMPTY_DOCUMENT = 7;

    private final Writer out;
    private final IntStack stack = new IntStack();

    public JsonWriter(Writer out) {
        if (out == null) {
            throw new NullPointerException("out == null");
        }
        this.out = out;
        stack.push(EMPTY_DOCUMENT);
    }

    /**
     * Appends one JSON-safe value (see JsonTypes) as JSON text. Containers are written with their
     * own writeTo, numbers as their text, strings escaped.
     */
    public static void writeValue(StringBuilder sb, Object value) throws IOException {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof String) {
            JsonEscaper.appendString(sb, (String) value);
        } else if (value instanceof Boolean) {
            sb.append(((Boolean) value).booleanValue() ? "true" : "false");
        } else if (value instanceof JsonNumber) {
            ((JsonNumber) value).appendTo(sb);
        } else if (value instanceof Number) {
            sb.append(value.toString());
        } else if (value instanceof JsonObject) {
            ((JsonObject) value).writeTo(sb);
        } else if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(sb);
        } else {
            throw new ClassCastException("Class " + value.getClass().getName() + " is not json safe");
        }
    }

    private void beforeValue() throws IOException {
        switch (stack.peek()) {
            case EMPTY_DOCUMENT:
                stack.replaceTop(NONEMPTY_DOCUMENT);
                break;
            case EMPTY_ARRAY:
                stack.replaceTop(NONEMPTY_ARRAY);
                break;
            case NONEMPTY_ARRAY:
                out.write(',');
                break;
            case DANGLING_NAME:
                out.write(':');
                stack.replaceTop(NONEMPTY_OBJECT);
                break;
            case NONEMPTY_DOCUMENT:
                throw new IllegalStateException("JSON must have only one top-level value");
            default:
                throw new IllegalStateException("A value in an object needs a name first");
        }
    }

    private JsonWriter open(int scope, char bracket) throws IOException {
        beforeValue();
        stack.push(scope);
        out.write(bracket);
        return this;
    }

    private JsonWriter close(int empty, int nonempty, char bracket) throws IOException {
        int top = stack.peek();
        if (top != empty && top != nonempty) {
            throw new IllegalStateException(top == DANGLING_NAME ? "Name without a value" : "Nesting problem");
        }
        stack.pop();
        out.write(bracket);
        return this;
    }

    public JsonWriter beginObject() throws IOException {
        return open(EMPTY_OBJECT, '{');
    }

    public JsonWriter endObject() throws IOException {
        return close(EMPTY_OBJECT, NONEMPTY_OBJECT, '}');
    }

    public JsonWriter beginArray() throws IOException {
        return open(EMPTY_ARRAY, '[');
    }

    public JsonWriter endArray() throws IOException {
        return close(EMPTY_ARRAY, NONEMPTY_ARRAY, ']');
    }

    public JsonWriter name(String name) throws IOException {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        int top = stack.peek();
        if (top == NONEMPTY_OBJECT) {
            out.write(',');
        } else if (top != EMPTY_OBJECT) {
            throw new IllegalStateException("A name is allowed only inside an object");
        }
        JsonEscaper.writeString(out, name);
        stack.replaceTop(DANGLING_NAME);
        return this;
    }

    @Override
    public void beginKey(String name) throws IOException {
        name(name);
    }

    /**
     * A null string is written as JSON null.
     */
    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        beforeValue();
        JsonEscaper.writeString(out, value);
        return this;
    }

    public JsonWriter value(boolean value) throws IOException {
        beforeValue();
        out.write(value ? "true" : "false");
        return this;
    }

    public JsonWriter value(long value) throws IOException {
        beforeValue();
        out.write(Long.toString(value));
        return this;
    }

    public JsonWriter value(double value) throws IOException {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        beforeValue();
        out.write(Double.toString(value));
        return this;
    }

    /**
     * A null number is written as JSON null.
     */
    public JsonWriter value(Number value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        beforeValue();
        out.write(value.toString());
        return this;
    }

    public JsonWriter nullValue() throws IOException {
        beforeValue();
        out.write("null");
        return this;
    }

    /**
     * JSON has no comments, so this writer leaves them out of its output. Writers that describe a
     * request for a log (the omitting ones) are the ones asked to write comments.
     */
    public JsonWriter comment(String format, Object... args) throws IOException {
        return this;
    }

    /**
     * Copies the reader's text unchanged as the next value, or as the next elements of an array,
     * so it must already be valid JSON in that place. Nothing is written for an empty reader. A
     * failure of the source reader is reported as ReaderException, a failure of this writer's
     * output as plain IOException.
     */
    public JsonWriter writeRaw(Reader raw) throws IOException, ReaderException {
        char[] buffer = new char[1024];
        boolean started = false;
        while (true) {
            int count;
            try {
                count = raw.read(buffer);
            } catch (IOException e) {
                throw new ReaderException(e);
            }
            if (count < 0) {
                break;
            }
            if (!started && count > 0) {
                beforeValue();
                started = true;
            }
            out.write(buffer, 0, count);
        }
        return this;
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
