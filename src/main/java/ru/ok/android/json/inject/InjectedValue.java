/*
 * A stream element that writes its key name and then fills the value through the injection key on
 * the target JsonValue. A missing injection or a target that cannot inject is rethrown as
 * StreamException, and getValue exposes the key itself rather than any injected value.
 */
package ru.ok.android.json.inject;

import java.io.IOException;
import java.util.NoSuchElementException;

import ru.ok.android.json.inject.Injections.InjectionKey;
import ru.ok.android.json.stream.StreamElement;
import ru.ok.android.json.stream.StreamException;
import ru.ok.android.json.value.JsonValue;

public final class InjectedValue extends StreamElement {
    private final String keyName;
    private final InjectionKey key;

    public InjectedValue(String keyName, InjectionKey key) {
        this.keyName = keyName;
        this.key = key;
    }

    public InjectedValue(InjectionKey key) {
        // The key's name doubles as the JSON key name.
        this(key.toString(), key);
    }

    @Override
    public String getKeyName() {
        return keyName;
    }

    @Override
    public void write(JsonValue out) throws IOException, StreamException {
        try {
            out.beginKey(keyName);
            Injections.inject(out, key);
        } catch (NoSuchElementException | UnsupportedOperationException e) {
            throw new StreamException(e);
        }
    }

    @Override
    public Object getValue() {
        return getKey();
    }

    public final InjectionKey getKey() {
        return key;
    }
}
