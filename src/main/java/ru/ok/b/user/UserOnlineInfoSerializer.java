/*
 * Reads and writes a UserOnlineInfo in the shared DataInput/DataOutput format as version 1
 * followed by uid, onlineType, lastOnlineTs, availableCall and availableVmail. This format is
 * separate from the Parcelable one in UserOnlineInfo, so each keeps its own order.
 */
package ru.ok.b.user;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

import java.io.IOException;

public final class UserOnlineInfoSerializer {

    public static UserOnlineInfo readUserOnlineInfo(DataInput in) throws IOException {
        int serialVersionUID = in.readInt();
        // Only version 1 passes; any other value throws before a field is read.
        if (serialVersionUID < 1 || serialVersionUID > 1) {
            throw new SerialException("Unsupported simple serial version: " + serialVersionUID);
        }
        // Arguments are evaluated left to right, so the reads match the write order in
        // writeUserOnlineInfo.
        return new UserOnlineInfo(
                in.readString(),
                in.readInt(),
                in.readLong(),
                in.readBoolean(),
                in.readBoolean());
    }

    public static void writeUserOnlineInfo(DataOutput out, UserOnlineInfo userOnlineInfo) throws IOException {
        out.writeInt(1);
        out.writeString(userOnlineInfo.uid);
        out.writeInt(userOnlineInfo.onlineType);
        out.writeLong(userOnlineInfo.lastOnlineTs);
        out.writeBoolean(userOnlineInfo.availableCall);
        out.writeBoolean(userOnlineInfo.availableVmail);
    }

    /**
     * The name the shared object reader uses; same as readUserOnlineInfo.
     */
    public static UserOnlineInfo read(DataInput in) throws IOException {
        return readUserOnlineInfo(in);
    }

    /**
     * The name the shared object writer uses; same as writeUserOnlineInfo.
     */
    public static void write(DataOutput out, UserOnlineInfo info) throws IOException {
        writeUserOnlineInfo(out, info);
    }
}
