/*
 * Holds one group's profile as mutable fields plus an int bit set of flags, filled through setters
 * and read through the UserIdentity and Referenceable getters. It writes itself to an Android
 * Parcel and reads itself back, with writeToParcel and readFromParcel keeping the same field
 * order. GroupInfoSerializer, in the same package, reads and writes the fields directly in its own
 * order. Identity is the id alone: equals and hashCode use only id, and getReference builds its
 * cached string from id unless setKey supplied one. The two avatar getters both read the title
 * field, which setTitle and setSubtitle both write.
 */
package ru.ok.group.info;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ok.model.entity.Referenceable;
import ru.ok.b.geo.GeoPoint;
import ru.ok.b.geo.GroupAddress;
import ru.ok.b.user.UserIdentity;
import ru.ok.util.PluralUtils;
import ru.ok.model.entity.EntityType;

public class GroupInfo
	implements Parcelable, UserIdentity, Referenceable {

	/**
	 * Each flag is a distinct power of two, so they combine in flags without overlap; 268435456 is
	 * bit 28, still inside an int. The bits from 131072 up are the group's capabilities.
	 */
	private static final int ACTIVE = 1;
	private static final int PRIVATE = 2;
	private static final int BANNED = 4;
	private static final int CLOSED = 8;
	private static final int OFFICIAL = 16;
	private static final int PREMIUM = 32;
	private static final int ADMIN = 64;
	private static final int ERROR = 128;
	private static final int HAS_PHOTO = 256;
	private static final int HAS_ADS = 512;
	private static final int IS_BLOCKED = 1024;
	private static final int INVITED = 2048;
	private static final int UNDER_MODERATION = 4096;
	private static final int AGE_RESTRICTED = 8192;
	private static final int JOINED = 16384;
	private static final int DIRECT_INVITE = 32768;
	private static final int REQUEST_SENT = 65536;
	private static final int CAN_ADD_MEMBERS = 131072;
	private static final int INVITABLE = 262144;
	private static final int ALLOW_TOPICS = 524288;
	private static final int GUEST_SEARCHABLE = 1048576;
	private static final int GUEST_DISCUSSION_ENABLED = 2097152;
	private static final int ALLOW_VIDEOS = 4194304;
	private static final int GUEST_MEDIA_ALLOWED = 8388608;
	private static final int GUEST_SEARCH_ALLOWED = 16777216;
	private static final int PUBLIC_CATALOG = 33554432;
	private static final int PUBLIC_CATALOG_ZONE = 67108864;
	private static final int PUBLIC_CATALOG_SELF = 134217728;
	private static final int CROSS_CATALOG_ACCESS = 268435456;

	protected String id;
	protected String name;
	protected String description;
	protected int count;
	protected String photoUrl;
	/**
	 * Bit set over the constants above; setFlag turns single bits on or off, and isActive and
	 * isPrivate test them.
	 */
	protected int flags;
	protected String avatarUrl;
	protected String title;
	/**
	 * Filled from a Parcel or by GroupInfoSerializer.read; setSubtitle and getSubtitle work on
	 * title instead.
	 */
	protected String subtitle;
	protected int type = 0;
	protected String ownerId;
	protected long createdAt;
	protected GroupAddress cover;
	protected GeoPoint badge;
	protected String country;
	protected long joinTime;
	protected long updateTime;
	protected String category;
	protected String url;
	protected GroupLocation location;
	protected boolean isPrivate;
	protected boolean isVerified;
	protected long lastActivity;
	protected String extra;
	protected boolean isHidden;
	/**
	 * Lazily filled by getReference, or set directly through setKey; once it is non-null,
	 * getReference returns it without reading id again.
	 */
	private String cachedKey;
	/**
	 * Starts true; GroupInfoSerializer stores it right after isHidden.
	 */
	protected boolean enabled = true;
	protected String photoId;
	protected long unreadEventsCount;
	protected boolean transfersAllowed;
	protected boolean productsTabHidden;
	protected String scopeId;
	protected long startDate;
	protected long endDate;
	protected String phone;
	protected boolean business;
	protected String status;
	protected boolean feedSubscription;
	protected boolean notificationsSubscription;

	@Override
	public String getReference() {
		// Built from EntityType.GROUP and the current id on the first call, then reused on every
		// later call.
		if (cachedKey == null) {
			cachedKey = Referenceable.ReferenceFormat.format(EntityType.GROUP, id);
		}
		return cachedKey;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	/**
	 * Sets or clears one bit and leaves the others alone. For example, flags 5 (ACTIVE|BANNED)
	 * with setFlag(BANNED, false) gives 5 & ~4 = 1; setFlag(PRIVATE, true) then gives 1 | 2 = 3.
	 */
	private void setFlag(int flag, boolean value) {
		if (value) {
			flags |= flag;
		} else {
			flags &= ~flag;
		}
	}

	/**
	 * No file descriptors are written, so the content mask is 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A Parcel has no field names, so the order here must match readFromParcel exactly; a new
	 * field goes at the same position in both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeInt(this.count);
		dest.writeString(this.photoUrl);
		// The flags parameter shadows the field, so this.flags is the group's bit set, while plain
		// flags is the Parcelable write flags handed on to the nested writeParcelable calls.
		dest.writeInt(this.flags);
		dest.writeString(this.avatarUrl);
		dest.writeString(this.title);
		dest.writeString(this.subtitle);
		dest.writeInt(this.type);
		dest.writeString(this.ownerId);
		dest.writeLong(this.createdAt);
		// badge goes before cover here, and readFromParcel reads them in the same order.
		dest.writeParcelable(this.badge, flags);
		dest.writeParcelable(this.cover, flags);
		dest.writeString(this.country);
		dest.writeLong(this.joinTime);
		dest.writeLong(this.updateTime);
		dest.writeString(this.category);
		dest.writeString(this.url);
		dest.writeParcelable(this.location, flags);
		// Each boolean is sent as one byte, 1 for true and 0 for false; readFromParcel treats any
		// nonzero byte as true.
		dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
		dest.writeLong(this.lastActivity);
		dest.writeString(this.extra);
		dest.writeByte((byte) (isHidden ? 1 : 0));
		dest.writeString(this.photoId);
		dest.writeLong(this.unreadEventsCount);
		dest.writeByte(this.transfersAllowed ? (byte) 1 : (byte) 0);
		dest.writeByte(this.productsTabHidden ? (byte) 1 : (byte) 0);
		dest.writeString(this.scopeId);
		dest.writeLong(this.startDate);
		dest.writeLong(this.endDate);
		dest.writeString(this.phone);
		dest.writeByte(this.business ? (byte) 1 : (byte) 0);
		dest.writeString(this.status);
		dest.writeByte(this.feedSubscription ? (byte) 1 : (byte) 0);
		dest.writeByte(this.notificationsSubscription ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them; reading one field out of place would
	 * shift every later value into the wrong field. Being final, it cannot be overridden to change
	 * that order.
	 */
	public final void readFromParcel(Parcel source) {
		// Nested parcelables are rebuilt with the class loader that loaded GroupInfo, which
		// readParcelable uses to find their classes.
		ClassLoader classLoader = GroupInfo.class.getClassLoader();
		this.id = source.readString();
		this.name = source.readString();
		this.description = source.readString();
		this.count = source.readInt();
		this.photoUrl = source.readString();
		this.flags = source.readInt();
		this.avatarUrl = source.readString();
		this.title = source.readString();
		this.subtitle = source.readString();
		this.type = source.readInt();
		this.ownerId = source.readString();
		this.createdAt = source.readLong();
		this.badge = source.readParcelable(classLoader);
		this.cover = source.readParcelable(classLoader);
		this.country = source.readString();
		this.joinTime = source.readLong();
		this.updateTime = source.readLong();
		this.category = source.readString();
		this.url = source.readString();
		this.location = source.readParcelable(classLoader);
		this.isPrivate = source.readByte() != 0;
		this.isVerified = source.readByte() != 0;
		this.lastActivity = source.readLong();
		this.extra = source.readString();
		this.isHidden = source.readByte() != 0;
		this.photoId = source.readString();
		this.unreadEventsCount = source.readLong();
		this.transfersAllowed = source.readByte() != 0;
		this.productsTabHidden = source.readByte() != 0;
		this.scopeId = source.readString();
		this.startDate = source.readLong();
		this.endDate = source.readLong();
		this.phone = source.readString();
		this.business = source.readByte() != 0;
		this.status = source.readString();
		this.feedSubscription = source.readByte() != 0;
		this.notificationsSubscription = source.readByte() != 0;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLocation(GroupLocation location) {
		this.location = location;
	}

	public void setCover(GroupAddress cover) {
		this.cover = cover;
	}

	public void setBadge(GeoPoint badge) {
		this.badge = badge;
	}

	/**
	 * Each setFlagN names the bit value it toggles: setFlag2048(true) turns on INVITED, which is
	 * 2048, through setFlag.
	 */
	public void setFlag2048(boolean value) {
		setFlag(INVITED, value);
	}

	@Override
	public String getId() {
		return this.id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setJoinTime(long joinTime) {
		this.joinTime = joinTime;
	}

	/**
	 * Replaces the cached reference, so getReference returns this key until it is replaced; null
	 * lets getReference rebuild the reference from id on its next call.
	 */
	public void setKey(String key) {
		this.cachedKey = key;
	}

	public void setHidden(boolean isHidden) {
		this.isHidden = isHidden;
	}

	@Override
	public int getTypeId() {
		// Matches the type used to build the reference in getReference.
		return EntityType.GROUP;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public String getDisplayName() {
		return this.name;
	}

	public void setLastActivity(long lastActivity) {
		this.lastActivity = lastActivity;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setFlag8(boolean value) {
		setFlag(CLOSED, value);
	}

	/**
	 * Returns title when it is not empty, otherwise photoUrl. With title "a" and photoUrl "b" it
	 * gives "a"; with title empty it gives "b".
	 */
	@Override
	public String getAvatarUrl() {
		return PluralUtils.isEmptyString(title) ? photoUrl : title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The parsers' name for the small avatar URL (picAvatar, or main_photo's pic128min /
	 * pic128x128). It is kept in title, the field getAvatarUrl and getBigAvatarUrl read.
	 */
	public String getSubtitle() {
		return this.title;
	}

	/**
	 * Writes title, not the subtitle field, so it replaces whatever setTitle stored.
	 */
	public void setSubtitle(String subtitle) {
		this.title = subtitle;
	}

	public void setFlag16(boolean value) {
		setFlag(OFFICIAL, value);
	}

	@Override
	public boolean equals(Object obj) {
		// Only an instance of exactly the same runtime class can be equal, so a subclass never
		// equals a plain GroupInfo; after that only id is compared, and two null ids count as
		// equal.
		if (this == obj)
			return true;
		else if (obj == null || getClass() != obj.getClass())
			return false;

		GroupInfo info = (GroupInfo) obj;
		return this.id != null ? this.id.equals(info.id) : info.id == null;
	}

	/**
	 * Pairs with getAvatarUrl: when title holds the small avatar, photoUrl is offered as the big
	 * one; when title is empty, photoUrl already serves as the small avatar and this returns null.
	 */
	@Override
	public String getBigAvatarUrl() {
		return !PluralUtils.isEmptyString(title) ? photoUrl : null;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFlag32(boolean value) {
		setFlag(PREMIUM, value);
	}

	public String getDescription() {
		return this.description;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setFlag64(boolean value) {
		setFlag(ADMIN, value);
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setFlag128(boolean value) {
		setFlag(ERROR, value);
	}

	/**
	 * Tests the ACTIVE bit of flags, which setFlag1 controls.
	 */
	public boolean isActive() {
		return (this.flags & ACTIVE) == ACTIVE;
	}

	/**
	 * Hashes id alone to agree with equals; a null id hashes to 0.
	 */
	@Override
	public int hashCode() {
		return this.id != null ? this.id.hashCode() : 0;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setFlag512(boolean value) {
		setFlag(HAS_ADS, value);
	}

	/**
	 * Reads the PRIVATE bit in flags, set by setFlag2, not the isPrivate field that setPrivate and
	 * the deserializers fill.
	 */
	public boolean isPrivate() {
		return (this.flags & PRIVATE) == PRIVATE;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setFlag1024(boolean value) {
		setFlag(IS_BLOCKED, value);
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setFlag1(boolean value) {
		setFlag(ACTIVE, value);
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setFlag2(boolean value) {
		setFlag(PRIVATE, value);
	}

	public void setPrivate(boolean isPrivate) {
		this.isPrivate = isPrivate;
	}

	public void setFlag256(boolean value) {
		setFlag(HAS_PHOTO, value);
	}

	public void setFlag4096(boolean value) {
		setFlag(UNDER_MODERATION, value);
	}

	public void setFlag8192(boolean value) {
		setFlag(AGE_RESTRICTED, value);
	}

	public void setFlag16384(boolean value) {
		setFlag(JOINED, value);
	}

	public void setFlag32768(boolean value) {
		setFlag(DIRECT_INVITE, value);
	}

	public void setFlag65536(boolean value) {
		setFlag(REQUEST_SENT, value);
	}

	public void setFlag4(boolean value) {
		setFlag(BANNED, value);
	}

	/**
	 * From here on, the setters are named after the capability bits rather than their numeric
	 * values.
	 */
	public void setCanAddMembers(boolean value) {
		setFlag(CAN_ADD_MEMBERS, value);
	}

	public void setInvitable(boolean value) {
		setFlag(INVITABLE, value);
	}

	public void setAllowTopics(boolean value) {
		setFlag(ALLOW_TOPICS, value);
	}

	public void setGuestSearchable(boolean value) {
		setFlag(GUEST_SEARCHABLE, value);
	}

	public void setGuestDiscussionEnabled(boolean value) {
		setFlag(GUEST_DISCUSSION_ENABLED, value);
	}

	public void setAllowVideos(boolean value) {
		setFlag(ALLOW_VIDEOS, value);
	}

	public void setGuestMediaAllowed(boolean value) {
		setFlag(GUEST_MEDIA_ALLOWED, value);
	}

	public void setGuestSearchAllowed(boolean value) {
		setFlag(GUEST_SEARCH_ALLOWED, value);
	}

	public void setPublicCatalog(boolean value) {
		setFlag(PUBLIC_CATALOG, value);
	}

	public void setPublicCatalogZone(boolean value) {
		setFlag(PUBLIC_CATALOG_ZONE, value);
	}

	public void setPublicCatalogSelf(boolean value) {
		setFlag(PUBLIC_CATALOG_SELF, value);
	}

	public void setCrossCatalogAccess(boolean value) {
		setFlag(CROSS_CATALOG_ACCESS, value);
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	public void setUnreadEventsCount(long unreadEventsCount) {
		this.unreadEventsCount = unreadEventsCount;
	}

	public void setTransfersAllowed(boolean transfersAllowed) {
		this.transfersAllowed = transfersAllowed;
	}

	public void setProductsTabHidden(boolean productsTabHidden) {
		this.productsTabHidden = productsTabHidden;
	}

	public void setScopeId(String scopeId) {
		this.scopeId = scopeId;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setBusiness(boolean business) {
		this.business = business;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setFeedSubscription(boolean feedSubscription) {
		this.feedSubscription = feedSubscription;
	}

	public void setNotificationsSubscription(boolean notificationsSubscription) {
		this.notificationsSubscription = notificationsSubscription;
	}

	@Override
	public String toString() {
		// Prints only id, type and name.
		return "GroupInfo{" +
			"id='" + id + '\'' +
			", type=" + type +
			", name='" + name + '\'' +
			'}';
	}

	/**
	 * Rebuilds a group by creating an empty instance and letting readFromParcel fill it; newArray
	 * supplies the typed array that Android uses for parcelled arrays.
	 */
	public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
		@Override
		public GroupInfo createFromParcel(Parcel source) {
			GroupInfo result = new GroupInfo();
			result.readFromParcel(source);
			return result;
		}

		@Override
		public GroupInfo[] newArray(int size) {
			return new GroupInfo[size];
		}
	};
}
