/*
 * Reads and writes a GroupAddress as a version number followed by its six address lines, from
 * line1 through line6. readProfile rejects any version but 1, rebuilds the object field by field,
 * and calls updateNames only after every line is set.
 */
package ru.ok.b.user;

import ru.ok.b.geo.GroupAddress;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

import java.io.IOException;

public final class ProfileSerializer {

    public static GroupAddress readProfile(DataInput in) throws IOException {
        int serialVersionUID = in.readInt();
        if (serialVersionUID != 1) {
            throw new SerialException("Unsupported serial version: " + serialVersionUID);
        }
        GroupAddress res = new GroupAddress();
        res.line1 = in.readString();
        res.line2 = in.readString();
        res.line3 = in.readString();
        res.line4 = in.readString();
        res.line5 = in.readString();
        res.line6 = in.readString();
        // Runs after all six reads so that it sees the complete address.
        res.updateNames();
        return res;
    }

    public static void writeProfile(DataOutput out, GroupAddress profile) throws IOException {
        out.writeInt(1);
        out.writeString(profile.line1);
        out.writeString(profile.line2);
        out.writeString(profile.line3);
        out.writeString(profile.line4);
        out.writeString(profile.line5);
        out.writeString(profile.line6);
    }
}
