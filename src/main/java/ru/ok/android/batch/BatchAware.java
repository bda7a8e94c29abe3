/*
 * Hook a writer can implement; SupplierMethod calls its beginNested instead of beginObject.
 */
package ru.ok.android.batch;

import java.io.IOException;

public interface BatchAware {
    void beginArray() throws IOException;
    void beginNested() throws IOException;
}
