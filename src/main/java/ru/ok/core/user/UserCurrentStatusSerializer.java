/*
 * Passes both reading and writing to SessionInfoSerializer, so a UserCurrentStatus is stored in
 * that class's layout and read back through it; a change there changes what is stored here.
 */
package ru.ok.core.user;

import java.io.IOException;

import ru.ok.b.user.SessionInfoSerializer;
import ru.ok.b.user.UserCurrentStatus;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;

/**
 * UserCurrentStatus through the shared object reader and writer; the layout is
 * SessionInfoSerializer's.
 */
public final class UserCurrentStatusSerializer {

    public static UserCurrentStatus read(DataInput in) throws IOException {
        return SessionInfoSerializer.readSessionInfo(in);
    }

    public static void write(DataOutput out, UserCurrentStatus status) throws IOException {
        SessionInfoSerializer.writeSessionInfo(out, status);
    }
}
