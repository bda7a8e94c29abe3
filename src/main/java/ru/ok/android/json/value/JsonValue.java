package ru.ok.android.json.value;

import java.io.IOException;

/**
 * A place a JSON value is written to. A key opened with beginKey takes the next value written.
 */
public interface JsonValue {
    void beginKey(String name) throws IOException;
}
