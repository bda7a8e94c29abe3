/*
 * Writes a GroupInfo as a version number followed by its fields in a fixed order, and reads that
 * order back into a new instance. It sets the protected fields directly, which works because it
 * shares the group.info package. read rejects any stored version other than 1 with
 * SerialException.
 */
package ru.ok.group.info;

import java.io.IOException;

import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;
import ru.ok.b.geo.GeoPoint;
import ru.ok.b.geo.GroupAddress;

public final class GroupInfoSerializer {

	/**
	 * write puts this number first and read checks it first; read accepts no other value.
	 */
	private static final int VERSION = 1;

	public static GroupInfo read(DataInput input) throws IOException {
		int version = input.readInt();
		// The two bounds together accept only a version equal to VERSION: a stored 1 is read,
		// while 0 or 2 falls through to the SerialException.
		if (version <= VERSION && version >= VERSION) {
			GroupInfo info = new GroupInfo();
			info.id = input.readString();
			info.name = input.readString();
			info.description = input.readString();
			info.count = input.readInt();
			info.photoUrl = input.readString();
			info.flags = input.readInt();
			info.avatarUrl = input.readString();
			info.title = input.readString();
			info.subtitle = input.readString();
			info.type = input.readInt();
			info.ownerId = input.readString();
			info.createdAt = input.readLong();
			// Objects come back through casts, cover before badge as write stores them; any other
			// object type at these positions fails with ClassCastException.
			info.cover = (GroupAddress) input.readObject();
			info.badge = (GeoPoint) input.readObject();
			info.country = input.readString();
			info.joinTime = input.readLong();
			info.updateTime = input.readLong();
			info.category = input.readString();
			info.url = input.readString();
			info.location = (GroupLocation) input.readObject();
			info.isPrivate = input.readBoolean();
			info.isVerified = input.readBoolean();
			info.lastActivity = input.readLong();
			info.extra = input.readString();
			info.isHidden = input.readBoolean();
			// enabled is part of this format and sits after isHidden.
			info.enabled = input.readBoolean();
			info.photoId = input.readString();
			info.unreadEventsCount = input.readLong();
			info.transfersAllowed = input.readBoolean();
			info.productsTabHidden = input.readBoolean();
			info.scopeId = input.readString();
			info.startDate = input.readLong();
			info.endDate = input.readLong();
			info.phone = input.readString();
			info.business = input.readBoolean();
			info.status = input.readString();
			info.feedSubscription = input.readBoolean();
			info.notificationsSubscription = input.readBoolean();
			return info;
		} else {
			// The message carries the version that was found, for example "Unsupported serial
			// version: 2".
			throw new SerialException("Unsupported serial version: " + version);
		}
	}

	/**
	 * The field order here is the contract with read: each write call has a matching read at the
	 * same position, and adding a field to one but not the other shifts every value after it.
	 */
	public static void write(DataOutput output, GroupInfo info) throws IOException {
		output.writeInt(VERSION);
		output.writeString(info.id);
		output.writeString(info.name);
		output.writeString(info.description);
		output.writeInt(info.count);
		output.writeString(info.photoUrl);
		output.writeInt(info.flags);
		output.writeString(info.avatarUrl);
		output.writeString(info.title);
		output.writeString(info.subtitle);
		output.writeInt(info.type);
		output.writeString(info.ownerId);
		output.writeLong(info.createdAt);
		// cover and badge are stored in the opposite order from writeToParcel; each format only
		// has to agree with its own reader.
		output.writeObject(info.cover);
		output.writeObject(info.badge);
		output.writeString(info.country);
		output.writeLong(info.joinTime);
		output.writeLong(info.updateTime);
		output.writeString(info.category);
		output.writeString(info.url);
		output.writeObject(info.location);
		output.writeBoolean(info.isPrivate);
		output.writeBoolean(info.isVerified);
		output.writeLong(info.lastActivity);
		output.writeString(info.extra);
		output.writeBoolean(info.isHidden);
		output.writeBoolean(info.enabled);
		output.writeString(info.photoId);
		output.writeLong(info.unreadEventsCount);
		output.writeBoolean(info.transfersAllowed);
		output.writeBoolean(info.productsTabHidden);
		output.writeString(info.scopeId);
		output.writeLong(info.startDate);
		output.writeLong(info.endDate);
		output.writeString(info.phone);
		output.writeBoolean(info.business);
		output.writeString(info.status);
		output.writeBoolean(info.feedSubscription);
		output.writeBoolean(info.notificationsSubscription);
	}
}
