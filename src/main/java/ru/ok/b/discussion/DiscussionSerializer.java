/*
 * Reads and writes a Discussion as a versioned record: an int version, then id, type and
 * commentsCount. read and write only delegate, so both pairs of names share one format.
 */
package ru.ok.b.discussion;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class DiscussionSerializer {

    public static Discussion readDiscussion(DataInput input) throws IOException {
        // Only version 1 is accepted; any other value fails with SerialException before any field
        // is read.
        final int version = input.readInt();
        if (version != 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }
        // The order here must match writeDiscussion exactly, because the stream carries no field
        // names.
        final String id = input.readString();
        final int type = input.readInt();
        final int commentsCount = input.readInt();
        return new Discussion(id, type, commentsCount);
    }

    public static void writeDiscussion(DataOutput output, Discussion discussion) throws IOException {
        // Version
        output.writeInt(1);

        // Changing the order or the set of fields would break reading of records already written
        // as version 1.
        output.writeString(discussion.id);
        output.writeInt(discussion.type);
        output.writeInt(discussion.commentsCount);
    }

    /**
     * The name the shared object reader uses; same as readDiscussion.
     */
    public static Discussion read(DataInput input) throws IOException {
        return readDiscussion(input);
    }

    /**
     * The name the shared object writer uses; same as writeDiscussion.
     */
    public static void write(DataOutput output, Discussion discussion) throws IOException {
        writeDiscussion(output, discussion);
    }
}
