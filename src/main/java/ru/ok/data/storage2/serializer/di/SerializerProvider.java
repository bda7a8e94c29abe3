package ru.ok.data.storage2.serializer.di;

import b.a.d_2;
import b.a.h;
import ru.ok.resource.storage.ComposeSerializer;

public final class SerializerProvider implements d_2 {

    private final SerializerFactory factory;


    public SerializerProvider(SerializerFactory factory) {
        // assert runs only when assertions are enabled, so otherwise a null factory is accepted
        // here.
        assert factory != null;
        this.factory = factory;
    }

    public static d_2<ComposeSerializer> of(SerializerFactory factory) {
        return new SerializerProvider(factory);
    }

    /**
     * Asks the factory for a new serializer on every call.
     */
    public ComposeSerializer get() {
        return h.a(this.factory.create(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
