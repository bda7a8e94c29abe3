/*
 * Serializes PositionedEntity as its own version int, the full TimedEntitySerializer block for the
 * inherited fields, then the position.
 */
package ru.ok.b.model;

import java.io.IOException;

public final class PositionedEntitySerializer {
	public static PositionedEntity readPositionedEntity(ru.ok.data.serial.DataInput in) throws IOException {
		PositionedEntity entity = new PositionedEntity();
		PositionedEntitySerializer.readPositionedEntityInto(in, entity);
		return entity;
	}

	/**
	 * Kept separate from readPositionedEntity so the caller supplies the instance; the version
	 * check runs before anything else is consumed.
	 */
	static void readPositionedEntityInto(ru.ok.data.serial.DataInput in, PositionedEntity entity) throws IOException {
		int version = in.readInt();
		if (version != 1) {
			throw new ru.ok.data.serial.SerialException("Unsupported serial version: " + version);
		}
		TimedEntitySerializer.readTimedEntityInto(in, entity);
		entity.position = in.readInt();
	}

	public static void writePositionedEntity(ru.ok.data.serial.DataOutput out, PositionedEntity entity) throws IOException {
		out.writeInt(1);
		TimedEntitySerializer.writeTimedEntity(out, entity);
		out.writeInt(entity.position);
		return;
	}
}
