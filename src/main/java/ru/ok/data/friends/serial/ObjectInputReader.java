/*
 * Decodes one object by reading an int type tag and handing the rest of the stream to the
 * serializer for that tag. The tags match those ObjectOutputWriter writes.
 */
package ru.ok.data.friends.serial;

import java.io.IOException;
import java.io.InputStream;

import ru.ok.b.user.ProfileSerializer;
import ru.ok.b.user.SessionInfoSerializer;
import ru.ok.b.user.UserInfoSerializer;
import ru.ok.b.user.UserOnlineInfoSerializer;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.SerialException;

public class ObjectInputReader extends DataInput {

	public ObjectInputReader(InputStream is) {
		super(is);
	}

	@Override
	public <T> T read() throws IOException {

		// Only tags 26 to 29 are known. Any other value fails below with SerialException, which is
		// an IOException.
		final int type = readInt();

		switch (type) {
			case 27: return (T) UserInfoSerializer.readUserInfo(this);
			case 28: return (T) UserOnlineInfoSerializer.readUserOnlineInfo(this);
			case 29: return (T) SessionInfoSerializer.readSessionInfo(this);
			case 26: return (T) ProfileSerializer.readProfile(this);
		}

		throw new SerialException("Unsupported serial type: " + type);
	}
}
