/*
 * Encodes an object as an int type tag followed by its fields. The tag and serializer are chosen
 * from the value's exact runtime class, and the tags are the ones ObjectInputReader decodes.
 */
package ru.ok.data.friends.serial;

import java.io.IOException;
import java.io.OutputStream;

import ru.ok.b.geo.GroupAddress;
import ru.ok.b.user.ProfileSerializer;
import ru.ok.b.user.SessionInfoSerializer;
import ru.ok.b.user.UserCurrentStatus;
import ru.ok.b.user.UserInfo;
import ru.ok.b.user.UserInfoSerializer;
import ru.ok.b.user.UserOnlineInfo;
import ru.ok.b.user.UserOnlineInfoSerializer;
import ru.ok.data.serial.DataOutput;

public class ObjectOutputWriter extends DataOutput {

	public ObjectOutputWriter(OutputStream os) {
		super(os);
	}

	@Override
	public void write(Object value) throws IOException {

		// Classes are compared with ==, so a subclass of UserInfo matches no branch. A null value
		// throws NullPointerException here.
		Class<?> type = value.getClass();

		if (type == UserInfo.class) {

			writeInt(27);
			UserInfoSerializer.writeUserInfo(this, (UserInfo) value);

		} else if (type == UserOnlineInfo.class) {

			writeInt(28);
			UserOnlineInfoSerializer.writeUserOnlineInfo(this, (UserOnlineInfo) value);

		} else if (type == UserCurrentStatus.class) {

			// UserCurrentStatus gets tag 29, which the reader decodes through readSessionInfo.
			writeInt(29);
			SessionInfoSerializer.writeSessionInfo(this, (UserCurrentStatus) value);

		} else if (type == GroupAddress.class) {

            writeInt(26);
            ProfileSerializer.writeProfile(this, (GroupAddress) value);
        }
	}
}
