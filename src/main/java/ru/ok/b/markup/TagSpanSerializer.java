package ru.ok.b.markup;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

/**
 * Version 1 header plus the base span fields. Any other version is rejected on read.
 */
public final class TagSpanSerializer {
	public static TagSpan readTagSpan(DataInput in) throws IOException {
		int version = in.readInt();
		if (version < 1 || version > 1) {
			throw new SerialException("Unsupported serial version: " + version);
		}
		TagSpan span = new TagSpan();
		MarkupSpanSerializer.readMarkupSpanFields(in, span);
		return span;
	}

	public static void writeTagSpan(DataOutput out, TagSpan span) throws IOException {
		out.writeInt(1);
		MarkupSpanSerializer.writeMarkupSpanFields(out, span);
		return;
	}

	/**
	 * The name the shared object reader uses; same as readTagSpan.
	 */
	public static TagSpan read(DataInput in) throws IOException {
		return readTagSpan(in);
	}

	/**
	 * The name the shared object writer uses; same as writeTagSpan.
	 */
	public static void write(DataOutput out, TagSpan span) throws IOException {
		writeTagSpan(out, span);
	}
}
