/*
 * Stores a GroupLocation as version 1 followed by city and address, and reads that layout back,
 * rejecting any other version.
 */
package ru.ok.group.info;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class GroupLocationSerializer {

	private static final int VERSION = 1;

	public static GroupLocation read(DataInput input) throws IOException {
		int version = input.readInt();
		// Checked before any field is read, so a stored 2 throws SerialException before city or
		// address is touched.
		if (version != VERSION) {
			throw new SerialException("Unsupported serial version: " + version);
		}
		GroupLocation location = new GroupLocation();
		location.city = input.readString();
		location.address = input.readString();
		return location;
	}

	public static void write(DataOutput output, GroupLocation location) throws IOException {
		output.writeInt(VERSION);
		output.writeString(location.city);
		output.writeString(location.address);
	}
}
