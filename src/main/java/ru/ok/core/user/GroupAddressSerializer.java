package ru.ok.core.user;

import java.io.IOException;

import ru.ok.b.geo.GroupAddress;
import ru.ok.b.user.ProfileSerializer;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;

/**
 * GroupAddress through the shared object reader and writer; the layout is ProfileSerializer's.
 */
public final class GroupAddressSerializer {

    public static GroupAddress read(DataInput in) throws IOException {
        return ProfileSerializer.readProfile(in);
    }

    public static void write(DataOutput out, GroupAddress address) throws IOException {
        ProfileSerializer.writeProfile(out, address);
    }
}
