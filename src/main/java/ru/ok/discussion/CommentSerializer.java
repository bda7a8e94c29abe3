/*
 * Writes a Comment to a DataOutput and reads it back from a DataInput as a versioned record. The
 * record holds a version int, then the target through DiscussionSerializer, then id, text, date,
 * authorId, authorType, likeInfo, replyToId and replyToType. read takes the fields in exactly
 * write's order, so reordering one side alone misreads every field after the change.
 */
package ru.ok.discussion;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.discussion.DiscussionSerializer;
import ru.ok.b.likeinfo.LikeInfo;

public final class CommentSerializer {

    public static Comment read(DataInput in) throws IOException {
        // only serial format version 1 is supported
        int version = in.readInt();
        // Rejects the record before the discussion is read, so a version 2 record fails fast
        // instead of being parsed with the wrong layout.
        if (version < 1 || version > 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }
        Discussion target = DiscussionSerializer.readDiscussion(in);

        String id = in.readString();
        String text = in.readString();
        long date = in.readLong();
        String authorId = in.readString();
        int authorType = in.readInt();
        // A stored object that is not a LikeInfo fails here with ClassCastException.
        LikeInfo likeInfo = (LikeInfo) in.readObject();
        String replyToId = in.readString();
        int replyToType = in.readInt();

        Comment comment = new Comment(target, id, text, date, authorId, authorType);
        comment.likeInfo = likeInfo;
        comment.setReplyTo(replyToId, replyToType);
        return comment;
    }

    public static void write(DataOutput out, Comment comment) throws IOException {
        // read accepts nothing but 1, so changing this number alone makes every record written
        // afterwards unreadable.
        out.writeInt(1);
        DiscussionSerializer.writeDiscussion(out, comment.target);
        out.writeString(comment.id);
        out.writeString(comment.text);
        out.writeLong(comment.date);
        out.writeString(comment.authorId);
        out.writeInt(comment.authorType);
        out.writeObject(comment.likeInfo);
        out.writeString(comment.replyToId);
        out.writeInt(comment.replyToType);
    }
}
