/*
 * Hands Dagger the StreamSettings stored in a StreamHolder and calls no module method. A null
 * setting becomes a NullPointerException with the quoted message.
 */
package ru.ok.lite.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.render.stream.StreamSettings;

public final class ProvideStreamFactory implements Factory<StreamSettings> {
    private final StreamHolder holder;

    public ProvideStreamFactory(StreamHolder holder) {
        assert holder != null;
        this.holder = holder;
    }

    @Override
    public StreamSettings get() {
        return Preconditions.checkNotNull(
                holder.getStream(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StreamSettings> create(StreamHolder holder) {
        return new ProvideStreamFactory(holder);
    }
}
