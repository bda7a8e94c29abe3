/*
 * Value wrapping a supplier string, written as an object with a single supplier field;
 * createSource wraps it in a SupplierCall that adds a field name in front. The nested object is
 * opened with BatchAware.beginNested when the writer implements that interface and with
 * beginObject otherwise. In both cases endObject closes it.
 */
package ru.ok.android.batch;

import java.io.IOException;

import ru.ok.android.json.core.ValueSource;
import ru.ok.android.json.errors.ValueMethod;
import ru.ok.android.json.value.JsonWriter;

public final class SupplierMethod extends ValueMethod<String> {

    public SupplierMethod(String supplier) {
        super(supplier);
    }

    static void writeSupplier(JsonWriter out, String value) throws IOException {
        beginNested(out);
        out.name("supplier");
        out.value(value);
        out.endObject();
    }

    private static void beginNested(JsonWriter out) throws IOException {
        if (out instanceof BatchAware) {
            ((BatchAware) out).beginNested();
        } else {
            out.beginObject();
        }
    }

    @Override
    public ValueSource<String> createSource(String method) {
        return new SupplierCall(method, value);
    }

    @Override
    public void write(JsonWriter out) throws IOException {
        writeSupplier(out, value);
    }

    @Override
    public boolean isSupplied() {
        return true;
    }
}
