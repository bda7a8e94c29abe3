/*
 * Writes a LikeInfo as its own version int, then the complete base record, which carries its own
 * version, then the like id, the two permission flags and the impression id; readInto accepts only
 * version 1 and fills an existing object so the LikeInfoState serializer can reuse it.
 */
package ru.ok.b.likeinfo;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class LikeInfoSerializer {

    private static final int SERIAL_VERSION_1 = 1;
    static final int SERIAL_VERSION = SERIAL_VERSION_1;

    public static LikeInfo read(DataInput in) throws IOException {
        LikeInfo info = new LikeInfo();
        readInto(in, info);
        return info;
    }

    public static void readInto(DataInput in, LikeInfo info) throws IOException {
        int ver = in.readInt();
        if (ver >= SERIAL_VERSION_1 && ver <= SERIAL_VERSION_1) {
            BaseLikeInfoSerializer.readInto(in, info);

            info.likeId = in.readString();
            info.likePossible = in.readBoolean();
            info.unlikePossible = in.readBoolean();
            info.impressionId = in.readString();
        } else {
            throw new SerialException("Unsupported serial version: " + ver);
        }
    }

    /**
     * Must stay in step with readInto: the stream holds two version ints in a row, this one and
     * then the base one.
     */
    public static void write(DataOutput out, LikeInfo info) throws IOException {
        out.writeInt(SERIAL_VERSION);
        BaseLikeInfoSerializer.write(out, info);
        out.writeString(info.likeId);
        out.writeBoolean(info.likePossible);
        out.writeBoolean(info.unlikePossible);
        out.writeString(info.impressionId);
    }
}
