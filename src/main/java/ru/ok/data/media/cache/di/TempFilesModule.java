package ru.ok.data.media.cache.di;

import ru.ok.data.storage2.serializer.ProtocolSerializer;
import ru.ok.domain.files.TempFileProvider;

/**
 * How cached feed pages are written to and read back from their files.
 */
public class TempFilesModule {

    /**
     * Returns a new serializer on every call; nothing is cached.
     */
    public TempFileProvider provideTempFileProvider() {
        return new ProtocolSerializer();
    }
}
