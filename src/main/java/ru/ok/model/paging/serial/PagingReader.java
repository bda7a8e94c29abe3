package ru.ok.model.paging.serial;

import java.io.IOException;

import ru.ok.b.paging.AnchoredListSerializer;
import ru.ok.b.paging.ChronologicalAnchorSerializer;
import ru.ok.b.paging.DirectionalAnchorSerializer;
import ru.ok.b.paging.ForwardAnchorSerializer;
import ru.ok.data.serial.DataInput;
import ru.ok.serial.ObjectReader;

/**
 * Reads what PagingWriter.writeByType wrote for a tag the caller has already consumed. Tags 201
 * to 204 are the paging types; any other tag goes to the shared ObjectReader table, which returns
 * null for a tag it does not know.
 */
public final class PagingReader {

    private PagingReader() {
    }

    public static <T> T readByType(DataInput input, int type) throws IOException {
        Object result;
        switch (type) {
            case 201:
                result = DirectionalAnchorSerializer.read(input);
                break;
            case 202:
                result = ForwardAnchorSerializer.read(input);
                break;
            case 203:
                result = ChronologicalAnchorSerializer.read(input);
                break;
            case 204:
                result = AnchoredListSerializer.read(input);
                break;
            default:
                result = ObjectReader.readTyped(input, type);
                break;
        }
        //noinspection unchecked
        return (T) result;
    }
}
