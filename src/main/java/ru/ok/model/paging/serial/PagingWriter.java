package ru.ok.model.paging.serial;

import java.io.IOException;

import ru.ok.b.paging.AnchoredList;
import ru.ok.b.paging.AnchoredListSerializer;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.ChronologicalAnchorSerializer;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.DirectionalAnchorSerializer;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.ForwardAnchorSerializer;
import ru.ok.data.serial.DataOutput;
import ru.ok.serial.ObjectWriter;

/**
 * Writes the paging types with their int tag (201 to 204, read back by PagingReader.readByType);
 * any other class goes to the shared ObjectWriter table. Matching is by exact class. Returns
 * false when neither knows the class.
 */
public final class PagingWriter {

    private PagingWriter() {
    }

    public static boolean writeByType(DataOutput output, Class<?> type, Object value) throws IOException {
        if (type == DirectionalAnchor.class) {
            output.writeInt(201);
            DirectionalAnchorSerializer.write(output, (DirectionalAnchor) value);
        } else if (type == ForwardAnchor.class) {
            output.writeInt(202);
            ForwardAnchorSerializer.write(output, (ForwardAnchor) value);
        } else if (type == ChronologicalAnchor.class) {
            output.writeInt(203);
            ChronologicalAnchorSerializer.write(output, (ChronologicalAnchor) value);
        } else if (type == AnchoredList.class) {
            output.writeInt(204);
            AnchoredListSerializer.write(output, (AnchoredList) value);
        } else {
            return ObjectWriter.writeTyped(output, type, value);
        }
        return true;
    }
}
