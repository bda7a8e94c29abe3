package ru.ok.android.json.errors;

import java.io.IOException;

import ru.ok.android.json.core.ValueSource;
import ru.ok.android.json.value.JsonWriter;

/**
 * The value of a call param. createSource binds it to a param name; write writes the value alone
 * (a string, number or boolean; anything else as its text).
 */
public class ValueMethod<T> {
    protected final T value;

    public ValueMethod(T value) {
        this.value = value;
    }

    public ValueSource<T> createSource(String name) {
        return new NamedValue<T>(name, this);
    }

    public void write(JsonWriter out) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value instanceof Boolean) {
            out.value(((Boolean) value).booleanValue());
        } else if (value instanceof Number) {
            out.value((Number) value);
        } else {
            out.value(value.toString());
        }
    }

    /**
     * False: the value is given here, not supplied from another call.
     */
    public boolean isSupplied() {
        return false;
    }

    private static final class NamedValue<T> extends ValueSource<T> {
        private final String name;
        private final ValueMethod<T> method;

        NamedValue(String name, ValueMethod<T> method) {
            this.name = name;
            this.method = method;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void write(JsonWriter out) throws IOException {
            out.name(name);
            method.write(out);
        }

        @Override
        public T getValue() {
            return method.value;
        }

        @Override
        public boolean isSupplied() {
            return method.isSupplied();
        }
    }
}
