/*
 * Implemented by values that accept an injection key, possibly failing with IOException.
 */
package ru.ok.android.json.inject;

import java.io.IOException;

public interface Injectable {
    void inject(Injections.InjectionKey key) throws IOException;
}
