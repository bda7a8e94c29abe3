/*
 * Stores one news feed item (Photo) in a DataOutput and rebuilds it from a DataInput. read and
 * write must visit the fields in the same order, so a field added or moved in one must be added or
 * moved in the other. Nested values go to DiscussionSerializer, LikeInfoSerializer,
 * ModelItemSerializer and ModelSerializer, each preceded by a boolean so that a null field
 * survives the round trip. Transient state is not written: a read item has hidden false and empty
 * entity lists and flags until collectFields runs. Its getId is recomputed from the stored stat
 * info, date and pattern.
 */
package ru.ok.b.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.ok.b.discussion.DiscussionSerializer;
import ru.ok.b.likeinfo.LikeInfoSerializer;
import ru.ok.b.markup.ModelSerializer;
import ru.ok.b.markup.TextMarkup;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

/**
 * Layout: version 1; the eleven ref lists; message, banner text and title (each a presence flag,
 * then the markup); pattern, type, action type, actions; feed stat info, marker, partner program
 * group id, delete id, mark-as-spam id; date, pinned; discussion summary, like summary and media
 * item (each a presence flag first); position; the id lists given by setStrings. Resolved entity
 * lists are not stored: the page resolves its items again after reading.
 */
public final class FeedItemSerializer {

    /**
     * Any version other than 1 throws SerialException before any other field is read.
     */
    public static Photo read(DataInput in) throws IOException {
        int version = in.readInt();
        if (version != 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }
        Photo item = new Photo();
        item.actorRefs = in.readStringList();
        item.ownerRefs = in.readStringList();
        item.feedOwnerRefs = in.readStringList();
        item.targetRefs = in.readStringList();
        item.likerRefs = in.readStringList();
        item.promoAppRefs = in.readStringList();
        item.pinRefs = in.readStringList();
        item.placeRefs = in.readStringList();
        item.commentRefs = in.readStringList();
        item.holidayRefs = in.readStringList();
        item.authorRefs = in.readStringList();
        item.message = readMarkup(in);
        item.bannerText = readMarkup(in);
        item.title = readMarkup(in);
        item.pattern = in.readInt();
        item.type = in.readInt();
        item.actionType = in.readInt();
        item.actions = in.readInt();
        item.feedStatInfo = in.readString();
        item.marker = in.readString();
        item.partnerProgramGroupId = in.readString();
        item.deleteId = in.readString();
        item.markAsSpamId = in.readString();
        item.date = in.readLong();
        item.pinned = in.readBoolean();
        // Each flag tells whether the matching sub-serializer wrote a value. When the flag is
        // false the field stays null and nothing else is consumed.
        if (in.readBoolean()) {
            item.discussionSummary = DiscussionSerializer.readDiscussion(in);
        }
        if (in.readBoolean()) {
            item.likeInfo = LikeInfoSerializer.read(in);
        }
        if (in.readBoolean()) {
            item.mediaItem = ModelItemSerializer.readModelItem(in);
        }
        item.position = in.readInt();
        // entityType is not stored; it is set equal to position, as ProtocolMessage.prepare also
        // does.
        item.entityType = item.position;
        // The count comes first, then one (kind, list) pair each time. For example, kinds 0 and 1
        // give count 2 followed by two pairs.
        int kinds = in.readInt();
        for (int i = 0; i < kinds; i++) {
            int kind = in.readInt();
            List<String> ids = in.readStringList();
            // A stored null list stays a null entry under its kind; setStrings copies a non-null
            // list once more.
            item.setStrings(kind, ids == null ? null : new ArrayList<>(ids));
        }
        return item;
    }

    public static void write(DataOutput out, Photo item) throws IOException {
        // This must match the version that read accepts.
        out.writeInt(1);
        out.writeStringList(item.actorRefs);
        out.writeStringList(item.ownerRefs);
        out.writeStringList(item.feedOwnerRefs);
        out.writeStringList(item.targetRefs);
        out.writeStringList(item.likerRefs);
        out.writeStringList(item.promoAppRefs);
        out.writeStringList(item.pinRefs);
        out.writeStringList(item.placeRefs);
        out.writeStringList(item.commentRefs);
        out.writeStringList(item.holidayRefs);
        out.writeStringList(item.authorRefs);
        writeMarkup(out, item.message);
        writeMarkup(out, item.bannerText);
        writeMarkup(out, item.title);
        out.writeInt(item.pattern);
        out.writeInt(item.type);
        out.writeInt(item.actionType);
        out.writeInt(item.actions);
        out.writeString(item.feedStatInfo);
        out.writeString(item.marker);
        out.writeString(item.partnerProgramGroupId);
        out.writeString(item.deleteId);
        out.writeString(item.markAsSpamId);
        out.writeLong(item.date);
        out.writeBoolean(item.pinned);
        // The presence flag is always written, and the body only when it is true, matching the
        // three checks in read.
        out.writeBoolean(item.discussionSummary != null);
        if (item.discussionSummary != null) {
            DiscussionSerializer.writeDiscussion(out, item.discussionSummary);
        }
        out.writeBoolean(item.likeInfo != null);
        if (item.likeInfo != null) {
            LikeInfoSerializer.write(out, item.likeInfo);
        }
        out.writeBoolean(item.mediaItem != null);
        if (item.mediaItem != null) {
            ModelItemSerializer.writeModelItem(out, item.mediaItem);
        }
        out.writeInt(item.position);
        // SparseArray iterates by index in ascending key order, so the pairs are written sorted by
        // kind.
        int kinds = item.strings.size();
        out.writeInt(kinds);
        for (int i = 0; i < kinds; i++) {
            out.writeInt(item.strings.keyAt(i));
            out.writeStringList(item.strings.valueAt(i));
        }
    }

    /**
     * A false flag means no markup follows and the field reads back as null.
     */
    private static TextMarkup readMarkup(DataInput in) throws IOException {
        return in.readBoolean() ? ModelSerializer.readModel(in) : null;
    }

    /**
     * The flag goes first so that readMarkup can tell an absent markup from a stored one.
     */
    private static void writeMarkup(DataOutput out, TextMarkup markup) throws IOException {
        out.writeBoolean(markup != null);
        if (markup != null) {
            ModelSerializer.writeModel(out, markup);
        }
    }
}
