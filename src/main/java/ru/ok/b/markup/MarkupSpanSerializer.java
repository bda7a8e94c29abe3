/*
 * Shared helpers that the span serializers call to read or write the base offsets, prefixed by
 * their own version int, which must be 1.
 */
package ru.ok.b.markup;

import java.io.IOException;

import ru.ok.data.serial.SerialException;

final class MarkupSpanSerializer {
	static void readMarkupSpanFields(ru.ok.data.serial.DataInput in, MarkupSpan span) throws IOException {
		int version = in.readInt();
		if (version < 1 || version > 1) {
			throw new SerialException("Unsupported serial version: " + version);
		}
		span.start = in.readInt();
		span.end = in.readInt();
	}

	static void writeMarkupSpanFields(ru.ok.data.serial.DataOutput out, MarkupSpan span) throws IOException {
		out.writeInt(1);
		out.writeInt(span.start);
		out.writeInt(span.end);
	}
}
