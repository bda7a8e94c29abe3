/*
 * Writes a UserSerializer as nothing but the version number 1. read checks that number, throws
 * SerialException on any other value, and returns a new empty instance, since the object has no
 * state to restore.
 */
package ru.ok.b.model;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

/**
 * Layout: version 1 only; UserSerializer has no fields.
 */
public final class GroupSerializer {

    public static UserSerializer read(DataInput in) throws IOException {
        int version = in.readInt();
        if (version != 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }
        return new UserSerializer();
    }

    public static void write(DataOutput out, UserSerializer value) throws IOException {
        out.writeInt(1);
    }
}
