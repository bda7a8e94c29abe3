/*
 * Writes and reads the persistent fields of an AbstractEntity to the project's DataOutput and
 * DataInput streams. A leading version number guards the format.
 */
package ru.ok.model.entity;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.model.state.LikeInfoState;

public final class EntitySerializer {

    public static void writeEntity(final DataOutput stream, final AbstractEntity entity) throws IOException {
        // Version marker read back by readEntity; only 1 is accepted there.
        stream.writeInt(1);

        stream.writeString(entity.id);
        stream.writeString(entity.cachedReference);
        // Order here is owner, source, context, which differs from the Parcel order and must match
        // readEntity.
        stream.writeObject(entity.owner);
        stream.writeObject(entity.source);
        stream.writeObject(entity.context);
        stream.writeLong(entity.timestamp);
        stream.writeString(entity.valueKey);
    }

    public static void readEntity(final DataInput stream, final AbstractEntity entity) throws IOException {
        int version = stream.readInt();
        // Rejects every version except 1 with SerialException before touching the entity, so a bad
        // stream leaves the fields unchanged.
        if (version < 1 || version > 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }

        entity.id = stream.readString();
        entity.cachedReference = stream.readString();
        // Each cast throws ClassCastException if the stream holds an object of another type at
        // that position.
        entity.owner = (LikeInfo) stream.readObject();
        entity.source = (Discussion) stream.readObject();
        entity.context = (LikeInfoState) stream.readObject();
        entity.timestamp = stream.readLong();
        entity.valueKey = stream.readString();
    }
}
