/*
 * Reads and writes an EntityMarkupSpan on the project's DataInput and DataOutput streams as a
 * version int, the nested MarkupSpan block, then entity type, id and ref.
 */
package ru.ok.b.markup;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class EntityMarkupSpanSerializer {
	public static EntityMarkupSpan readEntityMarkupSpan(DataInput in) throws IOException {
		int version = in.readInt();
		// Only version 1 is accepted; any other value, such as 0 or 2, throws SerialException
		// before any field is read.
		if (version < 1 || version > 1) {
			throw new SerialException("Unsupported serial version: " + version);
		}
		EntityMarkupSpan span = new EntityMarkupSpan();
		// The base fields carry their own version header, so the stream holds two version ints
		// before the entity type.
		MarkupSpanSerializer.readMarkupSpanFields(in, span);
		span.entityType = in.readInt();
		span.entityId = in.readString();
		span.ref = in.readString();
		return span;
	}

	public static void writeEntityMarkupSpan(DataOutput out, EntityMarkupSpan span) throws IOException {
		out.writeInt(1);
		MarkupSpanSerializer.writeMarkupSpanFields(out, span);
		out.writeInt(span.entityType);
		out.writeString(span.entityId);
		out.writeString(span.ref);
		return;
	}

	/**
	 * The name the shared object reader uses; same as readEntityMarkupSpan.
	 */
	public static EntityMarkupSpan read(DataInput in) throws IOException {
		return readEntityMarkupSpan(in);
	}

	/**
	 * The name the shared object writer uses; same as writeEntityMarkupSpan.
	 */
	public static void write(DataOutput out, EntityMarkupSpan span) throws IOException {
		writeEntityMarkupSpan(out, span);
	}
}
