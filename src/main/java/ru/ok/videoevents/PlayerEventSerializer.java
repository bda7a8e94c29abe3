/*
 * Writes and reads PlayerEvent through DataOutput/DataInput as version 1, then type and URL. read
 * rejects any other version and relies on left-to-right argument evaluation to read type before
 * url.
 */
package ru.ok.videoevents;

import java.io.IOException;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class PlayerEventSerializer {
    public static PlayerEvent read(DataInput input) throws IOException {
        int serialVersion = input.readInt();
        if (serialVersion != 1) {
            throw new SerialException("Unsupported serial version: " + serialVersion);
        }
        return new PlayerEvent(input.readInt(), input.readString());
    }

    public static void write(DataOutput output, PlayerEvent e) throws IOException {
        output.writeInt(1);
        output.writeInt(e.type);
        output.writeString(e.url);
    }
}
