/*
 * Writes a composed comment as version 1 followed by its discussion, text and timestamp, and reads
 * those values back in the same order; read accepts only version 1.
 */
package ru.ok.b.comment;

import java.io.IOException;

import ru.ok.b.discussion.DiscussionSerializer;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class ComposedCommentSerializer {
    public static ComposedComment read(DataInput input) throws IOException {
        int version = input.readInt();
        if (version >= 1 && version <= 1) {
            // Java evaluates arguments left to right, so the discussion, then the text, then the
            // timestamp are read in the order write emits them.
            return new ComposedComment(DiscussionSerializer.readDiscussion(input), input.readString(), input.readLong());
        }
        throw new SerialException("Unsupported serial version: " + version);
    }

    public static void write(DataOutput output, ComposedComment comment) throws IOException {
        output.writeInt(1);
        DiscussionSerializer.writeDiscussion(output, comment.discussion);
        output.writeString(comment.text);
        output.writeLong(comment.creationTs);
    }
}
