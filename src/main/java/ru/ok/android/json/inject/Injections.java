/*
 * Static entry point for injecting values by key: inject forwards a key to a JsonValue that
 * implements Injectable and throws UnsupportedOperationException for any other. Keys are plain
 * named tokens, and a KeyResolver maps them to strings; failingResolver rejects every key with
 * NoSuchElementException.
 */
package ru.ok.android.json.inject;

import java.io.IOException;
import java.util.NoSuchElementException;

import ru.ok.android.json.stream.StreamElement;
import ru.ok.android.json.value.JsonValue;

public final class Injections {
    public interface KeyResolver {
        String resolve(InjectionKey key);
    }

    public static final KeyResolver failingResolver = new KeyResolver() {
        @Override
        public String resolve(InjectionKey key) {
            throw new NoSuchElementException("No injection for key " + key);
        }
    };

    /**
     * Has no equals or hashCode, so two keys with the same name are distinct objects and compare
     * unequal.
     */
    public static final class InjectionKey {
        private final String name;

        public InjectionKey(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static void inject(JsonValue value, InjectionKey key) throws IOException {
        if (!(value instanceof Injectable)) {
            throw new UnsupportedOperationException("Cannot injectValue");
        }
        ((Injectable) value).inject(key);
    }

    public static final InjectionKey uidKey = new InjectionKey("uid");

    private static final StreamElement<InjectionKey> uidInjected = new InjectedValue(uidKey);
}
