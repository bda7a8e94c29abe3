/*
 * Serializes a ProtocolMessage as version 1, the AnchoredListSerializer fields, then a long time;
 * PositionedEntitySerializer reuses it for its base part.
 */
package ru.ok.b.model;

import java.io.IOException;

import ru.ok.b.paging.AnchoredListSerializer;

public final class TimedEntitySerializer {
	public static ProtocolMessage readTimedEntity(ru.ok.data.serial.DataInput in) throws IOException {
		ProtocolMessage entity = new ProtocolMessage();
		TimedEntitySerializer.readTimedEntityInto(in, entity);
		return entity;
	}

	/**
	 * Package-private so PositionedEntitySerializer can fill a subclass instance; the stream must
	 * start with version 1 or SerialException is thrown.
	 */
	static void readTimedEntityInto(ru.ok.data.serial.DataInput in, ProtocolMessage entity) throws IOException {
		int version = in.readInt();
		if (version != 1) {
			throw new ru.ok.data.serial.SerialException("Unsupported serial version: " + version);
		}
		AnchoredListSerializer.readInto(in, entity);
		entity.time = in.readLong();
		entity.complete();
	}

	public static void writeTimedEntity(ru.ok.data.serial.DataOutput out, ProtocolMessage entity) throws IOException {
		out.writeInt(1);
		AnchoredListSerializer.write(out, entity);
		out.writeLong(entity.time);
		return;
	}
}
