/*
 * Converts a MediaTopic to and from a versioned binary stream. write emits a version tag of 1, the
 * base entity fields, then every topic field in a fixed order, and read consumes them in exactly
 * that order. Any change to one method must be made to the other in the same position, or every
 * later field is read from the wrong bytes.
 */
package ru.ok.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.model.entity.EntitySerializer;
import ru.ok.mediatopic.background.BackgroundItem;

public final class MediaTopicSerializer {
    public static MediaTopic read(DataInput di) throws IOException {
        int serialVersion = di.readInt();
        // Only version 1 is accepted; any other tag fails before any field is read.
        if (serialVersion < 1 || serialVersion > 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        // Uses the package-private constructor and assigns fields directly, so no constructor
        // logic runs.
        MediaTopic mt = new MediaTopic();
        EntitySerializer.readEntity(di, mt);
        mt.items = di.readList();
        mt.enabled = di.readBoolean();
        mt.pinned = di.readBoolean();
        mt.hidden = di.readBoolean();
        mt.ownerName = di.readString();
        mt.ownerId = di.readString();
        mt.commentsDisabled = di.readBoolean();
        mt.version = di.readInt();
        mt.shared = di.readBoolean();
        mt.hasExtra = di.readBoolean();
        // A presence flag precedes timestamp2; when it is false no long follows and the field
        // stays null.
        if (di.readBoolean()) {
            mt.timestamp2 = Long.valueOf(di.readLong());
        }
        mt.visible = di.readByte() != (byte) 0;
        mt.liked = di.readBoolean();
        mt.editable = di.readBoolean();
        mt.caption = di.readString();
        mt.background = (BackgroundItem) di.readObject();
        mt.key = di.readString();
        mt.tags = di.readStringList();
        mt.links = di.readStringList();
        return mt;
    }

    public static void write(DataOutput output, MediaTopic mediaTopic) throws IOException {
        // Version tag checked by read.
        output.writeInt(1);
        EntitySerializer.writeEntity(output, mediaTopic);
        output.writeCollection(mediaTopic.items);
        output.writeBoolean(mediaTopic.enabled);
        output.writeBoolean(mediaTopic.pinned);
        output.writeBoolean(mediaTopic.hidden);
        output.writeString(mediaTopic.ownerName);
        output.writeString(mediaTopic.ownerId);
        output.writeBoolean(mediaTopic.commentsDisabled);
        output.writeInt(mediaTopic.version);
        output.writeBoolean(mediaTopic.shared);
        output.writeBoolean(mediaTopic.hasExtra);
        // The flag is written first so read knows whether a long follows; for a null timestamp2
        // only the false flag is written.
        output.writeBoolean(mediaTopic.timestamp2 != null);
        if (mediaTopic.timestamp2 != null) {
            output.writeLong(mediaTopic.timestamp2.longValue());
        }
        output.writeBoolean(mediaTopic.visible);
        output.writeBoolean(mediaTopic.liked);
        output.writeBoolean(mediaTopic.editable);
        output.writeString(mediaTopic.caption);
        output.writeObject(mediaTopic.background);
        output.writeString(mediaTopic.key);
        output.writeStringList(mediaTopic.tags);
        output.writeStringList(mediaTopic.links);
    }
}
