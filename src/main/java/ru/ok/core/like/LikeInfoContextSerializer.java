package ru.ok.core.like;

import java.io.IOException;

import ru.ok.b.likeinfo.LikeInfoSerializer;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;

/**
 * The LikeInfoSerializer layout, read back into a LikeInfoContext.
 */
public final class LikeInfoContextSerializer {

    public static LikeInfoContext read(DataInput in) throws IOException {
        LikeInfoContext info = new LikeInfoContext();
        LikeInfoSerializer.readInto(in, info);
        return info;
    }

    public static void write(DataOutput out, LikeInfoContext info) throws IOException {
        LikeInfoSerializer.write(out, info);
    }
}
