package ru.ok.android.json.core;

import java.io.IOException;

import ru.ok.android.json.value.JsonWriter;

/**
 * One named param of a call: write puts the name and the value into the params object.
 */
public abstract class ValueSource<T> {

    public abstract String getName();

    public abstract void write(JsonWriter out) throws IOException;

    public abstract T getValue();

    /**
     * True when the value is not given here but supplied by the server from another call of the
     * same batch.
     */
    public abstract boolean isSupplied();

    @Override
    public String toString() {
        return getName() + "=" + getValue();
    }
}
