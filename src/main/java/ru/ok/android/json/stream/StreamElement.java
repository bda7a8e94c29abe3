package ru.ok.android.json.stream;

import java.io.IOException;

import ru.ok.android.json.value.JsonValue;

/**
 * A keyed value that writes itself (key, then value) into a JsonValue.
 */
public abstract class StreamElement<T> {

    public abstract String getKeyName();

    public abstract void write(JsonValue out) throws IOException, StreamException;

    public abstract T getValue();
}
