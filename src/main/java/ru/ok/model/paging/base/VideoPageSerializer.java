/*
 * A VideoPage is stored in a versioned binary form. write emits its parts in a fixed order, and
 * readInto reads them back in that order into a page the caller has already created, replacing all
 * of its content through setContent.
 */
package ru.ok.model.paging.base;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.model.paging.impl.VideoPage;

/**
 * Layout: version 1, page anchor, items, next anchor, previous anchor (each through the stream's
 * object writer), then timestamp and flags.
 */
public final class VideoPageSerializer {

    private VideoPageSerializer() {
    }

    public static void write(DataOutput out, VideoPage page) throws IOException {
        // readInto throws on any other value, so changing the layout without changing this number
        // would make old data misread silently.
        out.writeInt(1);
        out.writeObject(page.getPageAnchor());
        out.writeCollection(page.getItems());
        out.writeObject(page.getNextAnchor());
        out.writeObject(page.getPrevAnchor());
        out.writeLong(page.getTimestamp());
        // The origin is written here, and readInto hands it to setContent as flags, which is the
        // same field getOrigin returns.
        out.writeInt(page.getOrigin());
    }

    @SuppressWarnings("unchecked")
    public static void readInto(DataInput in, VideoPage page) throws IOException {
        int version = in.readInt();
        if (version != 1) {
            throw new SerialException("Unsupported serial version: " + version);
        }
        Object pageAnchor = in.readObject();
        java.util.List items = in.readList();
        Object nextAnchor = in.readObject();
        Object prevAnchor = in.readObject();
        long timestamp = in.readLong();
        int flags = in.readInt();
        // A null anchor passes the casts, and a null list becomes an empty one inside setContent;
        // a stored object that is not an Anchor fails here with ClassCastException.
        page.setContent((ru.ok.b.paging.Anchor) pageAnchor, items, (ru.ok.b.paging.Anchor) nextAnchor,
                (ru.ok.b.paging.Anchor) prevAnchor, timestamp, flags);
    }
}
