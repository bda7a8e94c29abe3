/*
 * Stores a UserInfo in the shared DataInput/DataOutput format as a version number, the uid, and
 * then every other profile field in one fixed order, with nested status, online and address
 * objects written through writeObject. readUserInfo checks the version, builds the object from the
 * uid and fills the fields in exactly the write order, using setters for the private level and
 * commonFriendsCount. The name and reference caches are not stored, so a reference preset with
 * setReference is not carried over and getReference rebuilds it after reading.
 */
package ru.ok.b.user;

import ru.ok.b.geo.GroupAddress;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

import java.io.IOException;

public final class UserInfoSerializer {

    public static UserInfo readUserInfo(DataInput in) throws IOException {
        int serialVersionUID = in.readInt();
        // The two tests leave only version 1; a stream written with 0 or 2 throws before any field
        // is read.
        if (serialVersionUID > 1 || serialVersionUID < 1) {
            throw new SerialException("Unsupported serial version: " + serialVersionUID);
        }
        // The uid comes first because it is final and must reach the constructor, which also
        // copies it to id.
        UserInfo res = new UserInfo(in.readString());
        res.firstName = in.readString();
        res.lastName = in.readString();
        res.nick = in.readString();
        res.photoFallbackUrl = in.readString();
        res.mainPhotoUrl = in.readString();
        res.bigPhotoUrl = in.readString();
        res.birthday = in.readString();
        res.visibility = in.readInt();
        res.language = in.readString();
        res.gender = in.readInt();
        res.friend = in.readBoolean();
        res.hasPhoto = in.readBoolean();
        res.online = in.readBoolean();
        res.verified = in.readBoolean();
        res.blocked = in.readBoolean();
        // The cast must match the type written at this position; presence here, like currentStatus
        // below, is a UserCurrentStatus.
        res.presence = (UserCurrentStatus) in.readObject();
        res.birthDate = in.readDate();
        // level and commonFriendsCount are private, so they are set through their setters.
        res.setLevel(in.readInt());
        res.city = in.readString();
        res.country = in.readString();
        res.birthplace = in.readString();
        res.premium = in.readBoolean();
        res.lastSeen = in.readLong();

        // onlineInfo and counters follow lastSeen; inserting a field anywhere shifts every later
        // read, so a change here needs the same change in writeUserInfo.
        res.onlineInfo = (UserOnlineInfo) in.readObject();
        res.counters = (GroupAddress) in.readObject();
        res.locale = in.readString();
        res.name = in.readString();
        res.pic224x224 = in.readString();
        res.pic288x288 = in.readString();
        res.pic600x600 = in.readString();
        res.mediumPicUrl = in.readString();
        res.photoId = in.readString();
        res.label = in.readString();
        res.age = in.readInt();
        res.currentStatus = (UserCurrentStatus) in.readObject();
        res.privateProfile = in.readBoolean();
        res.hasServiceInvisible = in.readBoolean();
        res.showLock = in.readBoolean();
        res.vip = in.readBoolean();
        res.registeredDate = in.readLong();
        res.flagged = in.readBoolean();
        res.setCommonFriendsCount(in.readInt());
        return res;
    }

    public static void writeUserInfo(DataOutput out, UserInfo userInfo) throws IOException {
        // Writes version 1, the only value readUserInfo accepts; every write below must keep the
        // same position as its read.
        out.writeInt(1);
        out.writeString(userInfo.uid);
        out.writeString(userInfo.firstName);
        out.writeString(userInfo.lastName);
        out.writeString(userInfo.nick);
        out.writeString(userInfo.photoFallbackUrl);
        out.writeString(userInfo.mainPhotoUrl);
        out.writeString(userInfo.bigPhotoUrl);
        out.writeString(userInfo.birthday);
        out.writeInt(userInfo.visibility);
        out.writeString(userInfo.language);
        out.writeInt(userInfo.gender);
        out.writeBoolean(userInfo.friend);
        out.writeBoolean(userInfo.hasPhoto);
        out.writeBoolean(userInfo.online);
        out.writeBoolean(userInfo.verified);
        out.writeBoolean(userInfo.blocked);
        out.writeObject(userInfo.presence);
        // birthDate goes through writeDate, matching readDate on the read side, rather than
        // through writeObject.
        out.writeDate(userInfo.birthDate);
        out.writeInt(userInfo.getLevel());
        out.writeString(userInfo.city);
        out.writeString(userInfo.country);
        out.writeString(userInfo.birthplace);
        out.writeBoolean(userInfo.premium);
        out.writeLong(userInfo.lastSeen);

        out.writeObject(userInfo.onlineInfo);
        out.writeObject(userInfo.counters);
        out.writeString(userInfo.locale);
        out.writeString(userInfo.name);
        out.writeString(userInfo.pic224x224);
        out.writeString(userInfo.pic288x288);
        out.writeString(userInfo.pic600x600);
        out.writeString(userInfo.mediumPicUrl);
        out.writeString(userInfo.photoId);
        out.writeString(userInfo.label);
        out.writeInt(userInfo.age);
        out.writeObject(userInfo.currentStatus);
        out.writeBoolean(userInfo.privateProfile);
        out.writeBoolean(userInfo.hasServiceInvisible);
        out.writeBoolean(userInfo.showLock);
        out.writeBoolean(userInfo.vip);
        out.writeLong(userInfo.registeredDate);
        out.writeBoolean(userInfo.flagged);
        // commonFriendsCount is the last field; readUserInfo reads it last and then returns.
        out.writeInt(userInfo.getCommonFriendsCount());
    }

    /**
     * The name the shared object reader uses; same as readUserInfo.
     */
    public static UserInfo read(DataInput in) throws IOException {
        return readUserInfo(in);
    }

    /**
     * The name the shared object writer uses; same as writeUserInfo.
     */
    public static void write(DataOutput out, UserInfo userInfo) throws IOException {
        writeUserInfo(out, userInfo);
    }
}
