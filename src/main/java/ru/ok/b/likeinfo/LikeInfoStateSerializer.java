/*
 * Extends the like record with an extra flag and text for LikeInfoState, written after a version
 * int and the full LikeInfo record, so the stream carries three version ints before the count.
 */
package ru.ok.b.likeinfo;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.model.state.LikeInfoState;

public final class LikeInfoStateSerializer {

    private static final int SERIAL_VERSION_1 = 1;
    private static final int SERIAL_VERSION = SERIAL_VERSION_1;

    public static LikeInfoState read(DataInput in) throws IOException {
        int ver = in.readInt();
        if (ver >= SERIAL_VERSION_1 && ver <= SERIAL_VERSION_1) {
            LikeInfoState info = new LikeInfoState();
            // LikeInfoState must be a LikeInfo subtype for this call; it fills every inherited
            // field before the two extra ones are read.
            LikeInfoSerializer.readInto(in, info);

            info.extraFlag = in.readBoolean();
            info.extraText = in.readString();

            return info;
        } else {
            throw new SerialException("Unsupported serial version: " + ver);
        }
    }

    public static void write(DataOutput out, LikeInfoState info) throws IOException {
        out.writeInt(SERIAL_VERSION);
        LikeInfoSerializer.write(out, info);

        out.writeBoolean(info.extraFlag);
        out.writeString(info.extraText);
    }
}
