/*
 * Converts an ImageSize to and from a data stream as a version int followed by type, uri, width
 * and height. write always writes version 1. read accepts only version 1 and throws
 * SerialException for any other version.
 */
package ru.ok.resource2;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

public final class ResourceSerializer {
	public static ImageSize read(DataInput in) throws IOException {
		int version = in.readInt();

		switch (version) {
			case 1: {
				ImageSize res = new ImageSize();
				res.type = in.readInt();
				res.uri = in.readString();
				res.width = in.readInt();
				res.height = in.readInt();
				return res;
			}
		}

		throw new SerialException("Unsupported serial version: " + version);
	}

	public static void write(DataOutput out, ImageSize res) throws IOException {
		out.writeInt(1);
		out.writeInt(res.type);
		out.writeString(res.uri);
		out.writeInt(res.width);
		out.writeInt(res.height);
	}
}
