/*
 * Reads and writes a MediaItem as a version int, the fields handled by ForwardAnchorSerializer,
 * then an int value.
 */
package ru.ok.b.model;

import java.io.IOException;

import ru.ok.b.paging.ForwardAnchorSerializer;

public final class ModelItemSerializer {
	public static MediaItem readModelItem(ru.ok.data.serial.DataInput in) throws IOException {
		int version = in.readInt();
		if (version < 1 || version > 1) {
			throw new ru.ok.data.serial.SerialException("Unsupported serial version: " + version);
		}
		MediaItem item = new MediaItem();
		ForwardAnchorSerializer.readInto(in, item);
		item.value = in.readInt();
		// Called only after every stored field has been read, so syncNames works on the completed
		// item.
		item.syncNames();
		return item;
	}

	public static void writeModelItem(ru.ok.data.serial.DataOutput out, MediaItem item) throws IOException {
		out.writeInt(1);
		ForwardAnchorSerializer.write(out, item);
		out.writeInt(item.value);
		return;
	}
}
