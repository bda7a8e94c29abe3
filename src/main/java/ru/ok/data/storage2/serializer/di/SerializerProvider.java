/*
 * Dagger factory that calls SerializerFactory.create on each get and rejects a null result.
 */
package ru.ok.data.storage2.serializer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.domain.storage.ComposeSerializer;

public final class SerializerProvider implements Factory {

    private final SerializerFactory factory;


    public SerializerProvider(SerializerFactory factory) {
        // Checked only when JVM assertions are enabled; otherwise a null factory surfaces as a
        // NullPointerException on the first get.
        assert factory != null;
        this.factory = factory;
    }

    public static Factory<ComposeSerializer> of(SerializerFactory factory) {
        return new SerializerProvider(factory);
    }

    public ComposeSerializer get() {
        return Preconditions.checkNotNull(this.factory.create(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
