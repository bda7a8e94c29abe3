package ru.ok.b.markup;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

/**
 * Handles StyleSpan with only the base fields behind a version 1 header. Other versions fail on
 * read.
 */
public final class SpanSerializer {
	public static StyleSpan readSpan(DataInput in) throws IOException {
		int version = in.readInt();
		if (version < 1 || version > 1) {
			throw new SerialException("Unsupported serial version: " + version);
		}
		StyleSpan span = new StyleSpan();
		MarkupSpanSerializer.readMarkupSpanFields(in, span);
		return span;
	}

	public static void writeSpan(DataOutput out, StyleSpan span) throws IOException {
		out.writeInt(1);
		MarkupSpanSerializer.writeMarkupSpanFields(out, span);
		return;
	}

	/**
	 * The name the shared object reader uses; same as readSpan.
	 */
	public static StyleSpan read(DataInput in) throws IOException {
		return readSpan(in);
	}

	/**
	 * The name the shared object writer uses; same as writeSpan.
	 */
	public static void write(DataOutput out, StyleSpan span) throws IOException {
		writeSpan(out, span);
	}
}
