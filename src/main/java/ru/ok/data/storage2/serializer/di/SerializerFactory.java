/*
 * Supplies a new ProtocolSerializer as the ComposeSerializer on each create call.
 */
package ru.ok.data.storage2.serializer.di;

import ru.ok.data.storage2.serializer.ProtocolSerializer;
import ru.ok.domain.storage.ComposeSerializer;

public class SerializerFactory {

    public ComposeSerializer create() {
        return new ProtocolSerializer();
    }
}
