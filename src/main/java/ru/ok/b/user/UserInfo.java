/*
 * Holds one user's profile as public mutable fields, identified by a final uid that also serves as
 * id and is the only basis of equals and hashCode. It implements UserIdentity by choosing a
 * display name and avatar URLs from the available fields, and it builds its full name and
 * reference lazily into caches. As a Parcelable it writes every field in one fixed order, which
 * the Parcel constructor reads back. UserInfoSerializer stores the same fields in its own,
 * different order, so the two formats must be changed separately.
 */
package ru.ok.b.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ru.ok.b.geo.GroupAddress;
import ru.ok.model.entity.Referenceable;
import ru.ok.util.StringUtils;

import java.util.Date;
import ru.ok.model.entity.EntityType;

public class UserInfo implements Parcelable, UserIdentity, Referenceable {

    public final String uid;

    public String firstName;

    public String lastName;

    public String nick;

    public String photoFallbackUrl;

    public String mainPhotoUrl;

    public String bigPhotoUrl;

    public String birthday;

    public boolean online;

    public int gender = -1;

    public UserCurrentStatus presence;

    public Date birthDate;

    public String language;

    public int visibility = 9;

    public boolean hasPhoto;

    public GroupAddress counters;

    public boolean premium;

    public long lastSeen;

    public boolean blocked;

    public boolean friend;

    public UserOnlineInfo onlineInfo;

    public String locale;

    /**
     * The uid under the name the click handlers read.
     */
    public final String id;

    /**
     * What users.getInfo gives beyond the fields above (its avatars go to mainPhotoUrl and
     * photoFallbackUrl, its location to counters): display name, avatar URLs by size, age, current
     * status and the profile flags.
     */
    public String name;
    public String pic224x224;
    public String pic288x288;
    public String pic600x600;
    public String mediumPicUrl;
    public String photoId;
    public String label;
    /**
     * Starts at -1 until a value is assigned.
     */
    public int age = -1;
    public UserCurrentStatus currentStatus;
    public boolean privateProfile;
    public boolean hasServiceInvisible;
    public boolean showLock;
    public boolean vip;
    public long registeredDate;
    public boolean flagged;
    /**
     * Private, unlike most fields, and reached through its getter and setter; both formats still
     * store it.
     */
    private int commonFriendsCount;

    public void setCommonFriendsCount(int commonFriendsCount) {
        this.commonFriendsCount = commonFriendsCount;
    }

    public int getCommonFriendsCount() {
        return commonFriendsCount;
    }

    /**
     * Presets the reference, as setHashedId does.
     */
    public void setReference(String reference) {
        setHashedId(reference);
    }

    @Override
    public String getDisplayName() {
        // A non-empty nick wins; otherwise the name comes from getFullName, so an empty nick with
        // firstName X and lastName Y gives X Y.
        return TextUtils.isEmpty(nick) ? getFullName() : nick;
    }

    @Override
    public String getAvatarUrl() {
        // mainPhotoUrl is used unless StringUtils.isEmptyString reports it empty, in which case
        // photoFallbackUrl is returned as it is.
        return !StringUtils.isEmptyString(mainPhotoUrl) ? mainPhotoUrl : photoFallbackUrl;
    }

    @Override
    public String getBigAvatarUrl() {
        // A non-empty bigPhotoUrl is returned as it is.
        if (!StringUtils.isEmptyString(bigPhotoUrl)) {
            return bigPhotoUrl;
        }
        return !StringUtils.isEmptyString(mainPhotoUrl) ? photoFallbackUrl : null;
    }

    /**
     * Transient and not stored by either format, so a rebuilt object recomputes it on first use.
     */
    private transient String fullNameCache;

    public String getFullName() {
        // Built on the first call and then reused, so firstName and lastName must be set before
        // the first call for the cache to reflect them.
        if (fullNameCache == null) {
            StringBuilder fullNameBuilder = new StringBuilder();
            boolean emptyFirstName = TextUtils.isEmpty(firstName);
            boolean emptyLastName = TextUtils.isEmpty(lastName);
            if (!emptyFirstName) {
                fullNameBuilder.append(firstName);
            }
            // The space goes in only when both parts are present: X and empty gives X, empty and Y
            // gives Y, and both empty gives an empty string that is still cached.
            if (!(emptyFirstName || emptyLastName)) {
                fullNameBuilder.append(' ');
            }
            if (!emptyLastName) {
                fullNameBuilder.append(lastName);
            }
            fullNameCache = fullNameBuilder.toString();
        }
        return fullNameCache;
    }

    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getId() {
        return uid;
    }

    @Override
    public int getTypeId() {
        // The same type is passed when formatting the reference in getReference; keep the two
        // in step.
        return EntityType.USER;
    }

    private int level;

    /**
     * id is a second name for uid and always holds the same value.
     */
    public UserInfo(String uid) {
        this.uid = uid;
        this.id = uid;
    }

    /**
     * Cache for getReference, also filled directly by setHashedId and setReference.
     */
    private String hashedIdCache;

    @Override
    public String getReference() {
        // Formatted from EntityType.USER and uid only while the cache is null, so a value preset
        // through setHashedId is returned as it is.
        if (hashedIdCache == null) {
            hashedIdCache = Referenceable.ReferenceFormat.format(EntityType.USER, uid);
        }
        return hashedIdCache;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setHashedId(String hashedId) {
        this.hashedIdCache = hashedId;
    }

    @Override
    public int hashCode() {
        // Hashes only uid, matching equals; a null uid hashes to 0.
        return uid == null ? 0 : uid.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Two UserInfo objects are equal when their uids match, whatever their other fields hold;
        // TextUtils.equals also counts two null uids as equal.
        return o instanceof UserInfo && TextUtils.equals(uid, ((UserInfo) o).uid);
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isFriend() {
        return friend;
    }

    public boolean isPremium() {
        return premium;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "uid=" + uid +
                ", locale=" + locale +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                '}';
    }

    protected UserInfo(Parcel in) {
        // Class loader for the nested Parcelable fields onlineInfo, counters, presence and
        // currentStatus, which readParcelable needs to resolve their classes.
        ClassLoader classLoader = UserInfo.class.getClassLoader();
        uid = in.readString();
        // id is final and is set from uid here, as in the public constructor.
        id = uid;
        firstName = in.readString();
        lastName = in.readString();
        nick = in.readString();
        photoFallbackUrl = in.readString();
        city = in.readString();
        country = in.readString();
        birthplace = in.readString();
        // unused field, skipped
        in.readInt();
        onlineInfo = in.readParcelable(classLoader);
        visibility = in.readInt();
        language = in.readString();
        birthday = in.readString();
        // Booleans travel as a byte; only exactly 1 reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        hasPhoto = in.readByte() == 1;
        gender = in.readInt();
        counters = in.readParcelable(classLoader);
        mainPhotoUrl = in.readString();
        bigPhotoUrl = in.readString();
        online = in.readByte() == 1;
        verified = in.readByte() == 1;
        presence = in.readParcelable(classLoader);
        // birthDate travels as a Serializable, so the result is cast back to Date.
        birthDate = (Date) in.readSerializable();
        blocked = in.readByte() == 1;
        friend = in.readByte() == 1;
        lastSeen = in.readLong();
        level = in.readInt();
        premium = in.readByte() == 1;
        locale = in.readString();
        name = in.readString();
        pic224x224 = in.readString();
        pic288x288 = in.readString();
        pic600x600 = in.readString();
        mediumPicUrl = in.readString();
        photoId = in.readString();
        label = in.readString();
        age = in.readInt();
        currentStatus = in.readParcelable(classLoader);
        privateProfile = in.readByte() == 1;
        hasServiceInvisible = in.readByte() == 1;
        showLock = in.readByte() == 1;
        vip = in.readByte() == 1;
        registeredDate = in.readLong();
        flagged = in.readByte() == 1;
        // commonFriendsCount is the last value, matching the last write in writeToParcel.
        commonFriendsCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a read at the same position in the Parcel constructor; adding,
        // removing or moving one without the other shifts every later field.
        dest.writeString(uid);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(nick);
        dest.writeString(photoFallbackUrl);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(birthplace);
        // placeholder for the unused field skipped on read
        dest.writeInt(0);
        dest.writeParcelable(onlineInfo, flags);
        dest.writeInt(visibility);
        dest.writeString(language);
        dest.writeString(birthday);
        dest.writeByte((byte) (hasPhoto ? 1 : 0));
        dest.writeInt(gender);
        dest.writeParcelable(counters, flags);
        dest.writeString(mainPhotoUrl);
        dest.writeString(bigPhotoUrl);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeParcelable(presence, flags);
        dest.writeSerializable(birthDate);
        dest.writeByte((byte) (blocked ? 1 : 0));
        dest.writeByte((byte) (friend ? 1 : 0));
        dest.writeLong(lastSeen);
        dest.writeInt(level);
        dest.writeByte((byte) (premium ? 1 : 0));
        dest.writeString(locale);
        dest.writeString(name);
        dest.writeString(pic224x224);
        dest.writeString(pic288x288);
        dest.writeString(pic600x600);
        dest.writeString(mediumPicUrl);
        dest.writeString(photoId);
        dest.writeString(label);
        dest.writeInt(age);
        dest.writeParcelable(currentStatus, flags);
        dest.writeByte((byte) (privateProfile ? 1 : 0));
        dest.writeByte((byte) (hasServiceInvisible ? 1 : 0));
        dest.writeByte((byte) (showLock ? 1 : 0));
        dest.writeByte((byte) (vip ? 1 : 0));
        dest.writeLong(registeredDate);
        dest.writeByte((byte) (flagged ? 1 : 0));
        dest.writeInt(commonFriendsCount);
    }

    /**
     * Android's Parcelable machinery calls createFromParcel to rebuild a UserInfo through the
     * protected Parcel constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {

        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Declared here, after CREATOR, yet carried like every other field: the Parcel methods place
     * city, country and birthplace after photoFallbackUrl and verified after online, while
     * UserInfoSerializer places city, country and birthplace after level.
     */
    public String city;
    public String country;
    public String birthplace;
    public boolean verified;
}
