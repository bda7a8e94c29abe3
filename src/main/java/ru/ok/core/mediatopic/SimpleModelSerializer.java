package ru.ok.core.mediatopic;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.mediatopic.ItemSerializer;
import ru.ok.mediatopic.SimpleModel;

/**
 * SimpleModel through the shared object reader and writer; the layout is ItemSerializer's.
 */
public final class SimpleModelSerializer {

    public static SimpleModel read(DataInput in) throws IOException {
        return ItemSerializer.read(in);
    }

    public static void write(DataOutput out, SimpleModel model) throws IOException {
        ItemSerializer.write(out, model);
    }
}
