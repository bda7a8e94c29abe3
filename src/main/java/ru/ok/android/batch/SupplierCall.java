/*
 * Value source that writes a named field whose value is an object holding the supplier string,
 * through SupplierMethod.writeSupplier. It reports itself as supplied and exposes the supplier
 * string as its value. SupplierMethod.createSource builds it, passing its method argument as the
 * field name.
 */
package ru.ok.android.batch;

import java.io.IOException;

import ru.ok.android.json.core.ValueSource;
import ru.ok.android.json.value.JsonWriter;

public final class SupplierCall extends ValueSource {

    private final String method;
    private final String supplier;

    public SupplierCall(String method, String supplier) {
        this.method = method;
        this.supplier = supplier;
    }

    @Override
    public String getName() {
        return method;
    }

    @Override
    public void write(JsonWriter out) throws IOException {
        out.name(method);
        SupplierMethod.writeSupplier(out, supplier);
    }

    @Override
    public Object getValue() {
        return getSupplier();
    }

    @Override
    public boolean isSupplied() {
        return true;
    }

    public final String getSupplier() {
        return supplier;
    }
}
