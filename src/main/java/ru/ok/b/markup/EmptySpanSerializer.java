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

	/**
	 * The name the shared object reader uses; same as readEmptySpan.
	 */
	public static EmptySpan read(DataInput in) throws IOException {
		return readEmptySpan(in);
	}

	/**
	 * The name the shared object writer uses; same as writeEmptySpan.
	 */
	public static void write(DataOutput out, EmptySpan span) throws IOException {
		writeEmptySpan(out, span);
	}
}
