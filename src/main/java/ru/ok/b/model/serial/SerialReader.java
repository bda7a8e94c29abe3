/*
 * A DataInput that reads type-tagged objects: read takes an int tag, and readTyped maps tags 101
 * to 105 to the model serializers and hands every other tag to ObjectReader. These tags must match
 * the ones SerialWriter writes for the same classes.
 */
package ru.ok.b.model.serial;

import java.io.IOException;
import java.io.InputStream;

import ru.ok.b.model.FeedItemSerializer;
import ru.ok.b.model.GroupSerializer;
import ru.ok.b.model.ModelItemSerializer;
import ru.ok.b.model.PositionedEntitySerializer;
import ru.ok.b.model.TimedEntitySerializer;
import ru.ok.serial.ObjectReader;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.SerialException;

public class SerialReader extends DataInput {

    public SerialReader(InputStream in) {
        super(in);
    }

    public static <T> T readTyped(DataInput in, int serialType) throws IOException {
        T item;

        switch (serialType) {
            case 101:
                item = (T) FeedItemSerializer.read(in);
                break;
            case 102:
                item = (T) GroupSerializer.read(in);
                break;
            case 103:
                item = (T) ModelItemSerializer.readModelItem(in);
                break;
            case 104:
                item = (T) TimedEntitySerializer.readTimedEntity(in);
                break;
            case 105:
                item = (T) PositionedEntitySerializer.readPositionedEntity(in);
                break;
            default:
                item = ObjectReader.readTyped(in, serialType);
                break;
        }

        return item;
    }

    @Override
    public <T> T read() throws IOException {
        // For example, a stream beginning with 105 is decoded by PositionedEntitySerializer; a
        // null result for any tag is turned into SerialException.
        int serialType = readInt();
        T item = readTyped(this, serialType);
        if (item == null) {
            throw new SerialException("Unsupported serial type: "+serialType);
        }

        return item;
    }
}
