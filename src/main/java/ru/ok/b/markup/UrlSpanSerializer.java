package ru.ok.b.markup;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

/**
 * Version 1 header plus the base span fields. UrlSpan has no fields of its own.
 */
public final class UrlSpanSerializer {
	public static UrlSpan readUrlSpan(DataInput in) throws IOException {
		int version = in.readInt();
		if (version < 1 || version > 1) {
			throw new SerialException("Unsupported serial version: " + version);
		}
		UrlSpan span = new UrlSpan();
		MarkupSpanSerializer.readMarkupSpanFields(in, span);
		return span;
	}

	public static void writeUrlSpan(DataOutput out, UrlSpan span) throws IOException {
		out.writeInt(1);
		MarkupSpanSerializer.writeMarkupSpanFields(out, span);
		return;
	}

	/**
	 * The name the shared object reader uses; same as readUrlSpan.
	 */
	public static UrlSpan read(DataInput in) throws IOException {
		return readUrlSpan(in);
	}

	/**
	 * The name the shared object writer uses; same as writeUrlSpan.
	 */
	public static void write(DataOutput out, UrlSpan span) throws IOException {
		writeUrlSpan(out, span);
	}
}
