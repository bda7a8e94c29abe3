/*
 * Stores the base like fields as a version int, then count, self flag and last date; readInto
 * fills an existing object so the subclass serializers can reuse it for their own types.
 */
package ru.ok.b.likeinfo;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class BaseLikeInfoSerializer {

    private static final int SERIAL_VERSION_1 = 1;
    static final int SERIAL_VERSION = SERIAL_VERSION_1;

    public static BaseLikeInfo read(DataInput in) throws IOException {
        BaseLikeInfo info = new BaseLikeInfo();
        readInto(in, info);
        return info;
    }

    public static void readInto(DataInput in, BaseLikeInfo info) throws IOException {
        int version = in.readInt();
        switch (version) {
            case SERIAL_VERSION_1:
                info.count = in.readInt();
                info.self = in.readBoolean();
                // Liked is not stored in the stream, so after reading it always mirrors the self
                // flag.
                info.liked = info.self;
                info.lastDate = in.readLong();
                break;
            default:
                throw new SerialException("Unsupported serial version: " + version);
        }
    }

    /**
     * Field order here must match the read order in readInto.
     */
    public static void write(DataOutput out, BaseLikeInfo info) throws IOException {
        out.writeInt(SERIAL_VERSION);
        out.writeInt(info.count);
        out.writeBoolean(info.self);
        out.writeLong(info.lastDate);
    }
}
