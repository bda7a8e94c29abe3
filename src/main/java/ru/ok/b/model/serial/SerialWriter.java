/*
 * A DataOutput that writes each object as an int type tag followed by its fields, choosing the
 * serializer by the exact runtime class. Tags 101 to 105 mirror the ones SerialReader decodes; any
 * other class goes to ObjectWriter, whose boolean tells whether the type was handled.
 */
package ru.ok.b.model.serial;

import java.io.IOException;
import java.io.OutputStream;

import ru.ok.b.model.FeedItemSerializer;
import ru.ok.b.model.GroupSerializer;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.ModelItemSerializer;
import ru.ok.b.model.Photo;
import ru.ok.b.model.PositionedEntity;
import ru.ok.b.model.PositionedEntitySerializer;
import ru.ok.b.model.ProtocolMessage;
import ru.ok.b.model.TimedEntitySerializer;
import ru.ok.b.model.UserSerializer;
import ru.ok.serial.ObjectWriter;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public class SerialWriter extends DataOutput {

    public SerialWriter(OutputStream os) {
        super(os);
    }

    /**
     * Matching uses ==, so PositionedEntity gets 105 only because it is checked as its own class;
     * an unlisted subclass of ProtocolMessage falls through to ObjectWriter.
     */
    public static boolean writeTyped(DataOutput out, Class cls, Object item) throws IOException {
        if (cls == Photo.class) {
            out.writeInt(101);
            FeedItemSerializer.write(out, (Photo) item);
        } else if (cls == UserSerializer.class) {
            out.writeInt(102);
            GroupSerializer.write(out, (UserSerializer) item);
        } else if (cls == MediaItem.class) {
            out.writeInt(103);
            ModelItemSerializer.writeModelItem(out, (MediaItem) item);
        } else if (cls == ProtocolMessage.class) {
            out.writeInt(104);
            TimedEntitySerializer.writeTimedEntity(out, (ProtocolMessage) item);
        } else if (cls == PositionedEntity.class) {
            out.writeInt(105);
            PositionedEntitySerializer.writePositionedEntity(out, (PositionedEntity) item);
        } else {
            return ObjectWriter.writeTyped(out, cls, item);
        }

        return true;
    }

    @Override
    public void write(Object item) throws IOException {
        // The runtime class, not the declared one, decides the tag, and a false result becomes
        // SerialException.
        if (!writeTyped(this, item.getClass(), item)) {
            throw new SerialException("Unsupported type: "+item.getClass());
        }
    }
}
