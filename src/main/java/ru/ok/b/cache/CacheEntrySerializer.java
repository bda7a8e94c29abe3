/*
 * Writes and reads a CacheEntry as a version int followed by default id, resolved id, label,
 * description, source and sort order, in that fixed order, which read must mirror exactly.
 */
package ru.ok.b.cache;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class CacheEntrySerializer
{
    public static CacheEntry read(DataInput in) throws IOException
    {
        int version = in.readInt();
        // Any version other than 1 throws before a field is read.
        if (version < 1 || version > 1) throw new SerialException("Unsupported serial version: " + version);

        CacheEntry res = new CacheEntry();
        res.setDefaultId(in.readString());
        // A non-null stored reference set here is returned as is by getReference instead of being
        // derived from the default id.
        res.setResolvedId(in.readString());
        res.label = in.readString();
        res.description = in.readString();
        res.source = in.readString();
        res.sortOrder = in.readInt();
        return res;
    }

    public static void write(DataOutput out, CacheEntry entry) throws IOException
    {
        out.writeInt(1 /*version*/);
        out.writeString(entry.defaultId);
        out.writeString(entry.resolvedId);
        out.writeString(entry.label);
        out.writeString(entry.description);
        out.writeString(entry.source);
        out.writeInt(entry.sortOrder);
    }
}
