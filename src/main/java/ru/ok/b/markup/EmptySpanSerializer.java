package ru.ok.b.markup;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

/**
 * Writes a version header, then only the base start and end fields. Reading rejects any version
 * other than 1.
 */
public final class EmptySpanSerializer {
	public static EmptySpan readEmptySpan(DataInput in) throws IOException {
		int version = in.readInt();
		if (version < 1 || version > 1) {
			throw new SerialException("Unsupported serial version: " + version);
		}
		EmptySpan span = new EmptySpan();
		MarkupSpanSerializer.readMarkupSpanFields(in, span);
		return span;
	}

	public static void writeEmptySpan(DataOutput out, EmptySpan span) throws IOException {
		out.writeInt(1);
		MarkupSpanSerializer.writeMarkupSpanFields(out, span);
		return;
	}
}
