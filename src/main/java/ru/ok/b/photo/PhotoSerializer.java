/*
 * Writes and reads a Photo in a versioned binary form: the version number 1, the base entity
 * fields through EntitySerializer, the sizes as a count plus objects, then every Photo field in a
 * fixed order. read mirrors write step by step and fills the package-visible fields of a fresh
 * Photo directly. The field order differs from the Parcel format, so the two formats are not
 * interchangeable. A new field must be added at the same point in both methods here.
 */
package ru.ok.b.photo;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.model.entity.EntitySerializer;

public final class PhotoSerializer {

    public static void write(DataOutput output, Photo photo) throws IOException {
        // Format version; read rejects any other value, so a layout change needs a new number and
        // a read path for it.
        output.writeInt(1);

        EntitySerializer.writeEntity(output, photo);

        // The count comes first so read knows how many size objects follow; each size goes through
        // the output's object writer.
        output.writeInt(photo.sizes.size());
        for (PhotoSize size : photo.sizes) {
            output.writeObject(size);
        }
        output.writeString(photo.url);
        output.writeString(photo.urlBig);
        output.writeString(photo.urlSmall);
        output.writeInt(photo.bigWidth);
        output.writeInt(photo.bigHeight);
        output.writeString(photo.key);
        output.writeInt(photo.order);
        output.writeInt(photo.flags);
        output.writeInt(photo.width);
        output.writeInt(photo.height);
        output.writeLong(photo.createdTime);
        output.writeInt(photo.kind);
        output.writeInt(photo.uploadState);
        output.writeBoolean(photo.defaultPhoto);
        output.writeString(photo.albumId);
        output.writeString(photo.fullUrl);
        output.writeString(photo.originalUrl);
        output.writeInt(photo.accessLevel);
        output.writeString(photo.signature);
        output.writeBytes(photo.payload);
        output.writeString(photo.trackingId);
        output.writeString(photo.ownerId);
        output.writeInt(photo.ownerType);
        output.writeString(photo.picBase);
        output.writeString(photo.baseUrl);
        output.writeString(photo.picGif);
        output.writeString(photo.picMp4);
        output.writeString(photo.text);
        output.writeInt(photo.markCount);
        output.writeInt(photo.markBonusCount);
        output.writeString(photo.markAvg);
        output.writeInt(photo.viewerMark);
        output.writeInt(photo.tagCount);
        output.writeString(photo.topicId);
        output.writeBoolean(photo.blocked);
        output.writeInt(photo.photoContext);
        output.writeInt(photo.layoutType);
    }

    public static Photo read(DataInput input) throws IOException {
        int version = input.readInt();
        // Accepts exactly version 1; anything else, including a higher number, fails with
        // SerialException before any field is read.
        if (version < 1 || version > 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }

        Photo photo = new Photo();

        // The base entity fields come first, matching write.
        EntitySerializer.readEntity(input, photo);

        int size = input.readInt();
        for (int i = 0; i < size; ++i) {
            // Each object is cast to PhotoSize and added to the TreeSet, so entries equal under
            // compare collapse into one.
            photo.sizes.add((PhotoSize) input.readObject());
        }
        photo.url = input.readString();
        photo.urlBig = input.readString();
        photo.urlSmall = input.readString();
        photo.bigWidth = input.readInt();
        photo.bigHeight = input.readInt();
        photo.key = input.readString();
        photo.order = input.readInt();
        photo.flags = input.readInt();
        photo.width = input.readInt();
        photo.height = input.readInt();
        photo.createdTime = input.readLong();
        // kind is read before uploadState, matching write and unlike the Parcel order.
        photo.kind = input.readInt();
        photo.uploadState = input.readInt();
        photo.defaultPhoto = input.readBoolean();
        photo.albumId = input.readString();
        photo.fullUrl = input.readString();
        photo.originalUrl = input.readString();
        photo.accessLevel = input.readInt();
        photo.signature = input.readString();
        photo.payload = input.readBytes();
        photo.trackingId = input.readString();
        photo.ownerId = input.readString();
        photo.ownerType = input.readInt();
        photo.picBase = input.readString();
        photo.baseUrl = input.readString();
        photo.picGif = input.readString();
        photo.picMp4 = input.readString();
        photo.text = input.readString();
        photo.markCount = input.readInt();
        photo.markBonusCount = input.readInt();
        photo.markAvg = input.readString();
        photo.viewerMark = input.readInt();
        photo.tagCount = input.readInt();
        photo.topicId = input.readString();
        photo.blocked = input.readBoolean();
        photo.photoContext = input.readInt();
        photo.layoutType = input.readInt();

        return photo;
    }
}
