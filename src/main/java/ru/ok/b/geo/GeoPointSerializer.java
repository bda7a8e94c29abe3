/*
 * Writes and reads a GeoPoint as a version int followed by the latitude and longitude doubles, and
 * rejects any stream whose version is not 1.
 */
package ru.ok.b.geo;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class GeoPointSerializer {

    private static final int SERIAL_VERSION_1 = 1;
    private static final int SERIAL_VERSION = SERIAL_VERSION_1;

    public static GeoPoint read(DataInput in) throws IOException {
        int ver = in.readInt();
        switch (ver) {
            case SERIAL_VERSION_1:
                double latitude = in.readDouble();
                double longitude = in.readDouble();
                return new GeoPoint(latitude, longitude);
            default:
                // An unknown version, for example 2, fails here instead of the following bytes
                // being misread as coordinates.
                throw new SerialException("Unsupported serial version: " + ver);
        }
    }

    public static void write(DataOutput out, GeoPoint point) throws IOException {
        out.writeInt(SERIAL_VERSION);
        out.writeDouble(point.latitude);
        out.writeDouble(point.longitude);
    }
}
