/*
 * Reads and writes a UserCurrentStatus as version 1 followed by uid, text, startTime and endTime;
 * reading rejects any other version.
 */
package ru.ok.b.user;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

import java.io.IOException;

public final class SessionInfoSerializer {

    public static UserCurrentStatus readSessionInfo(DataInput in) throws IOException {
        int serialVersionUID = in.readInt();
        if (serialVersionUID != 1) {
            throw new SerialException("Unsupported serial version: " + serialVersionUID);
        }
        // Java evaluates constructor arguments left to right, so the four reads happen in the same
        // order that writeSessionInfo writes them.
        return new UserCurrentStatus(
                in.readString(),
                in.readString(),
                in.readLong(),
                in.readLong()
        );
    }

    public static void writeSessionInfo(DataOutput out, UserCurrentStatus status) throws IOException {
        out.writeInt(1);
        out.writeString(status.uid);
        out.writeString(status.text);
        out.writeLong(status.startTime);
        out.writeLong(status.endTime);
    }
}
