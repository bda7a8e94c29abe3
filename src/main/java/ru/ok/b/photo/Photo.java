/*
 * Holds one photo's data: URLs, dimensions, a set of available sizes, owner, counters and an
 * optional preview. Sizes live in a TreeSet ordered by PhotoSize.compare, and the size lookups
 * delegate to PhotoSize's static search helpers over that set. Likes, discussion and reshare state
 * are stored in the base entity's owner, source and context slots. The object travels through
 * Parcel via writeToParcel and readFromParcel, and through PhotoSerializer, which reads and writes
 * the package-visible fields directly. Equality and hashing depend on the id alone.
 */
package ru.ok.b.photo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.TreeSet;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.model.state.LikeInfoState;
import ru.ok.model.entity.EntityType;

public final class Photo extends AbstractEntity implements Parcelable {

    public Photo() {
    }

    /**
     * The set is ordered by PhotoSize.compare, not by equals. Two sizes with the same width and
     * height compare as 0 unless exactly one of them has priority 1, so the second add of such a
     * size is ignored.
     */
    TreeSet<PhotoSize> sizes = new TreeSet<>();
    protected String albumId;
    protected String url;
    protected String urlBig;
    protected String urlSmall;
    protected int bigWidth;
    protected int bigHeight;
    protected String key;
    protected int order;
    protected int flags;
    protected int width;
    protected int height;
    protected long createdTime;
    int uploadState;
    /**
     * Defaults to 99 until set; getTypeId treats only the value 1 as a group photo.
     */
    int kind = 99;
    protected boolean defaultPhoto;
    protected int accessLevel = 1;
    protected String fullUrl;
    protected String originalUrl;
    protected String signature;
    /**
     * The preview bytes; setPreview and setPayload write this same field.
     */
    protected byte[] payload;
    public String trackingId;

    /**
     * Owner of the photo and its kind: 1 group, 2 user, 99 not known yet.
     */
    protected String ownerId;
    protected int ownerType = 99;
    /**
     * Base URL of the picture; a width parameter is appended to get a given size. The parser
     * fills picBase and the image views read baseUrl, so setBaseUrl sets both.
     */
    public String picBase;
    public String baseUrl;
    protected String picGif;
    protected String picMp4;
    protected String text;
    protected int markCount;
    protected int markBonusCount;
    protected String markAvg;
    protected int viewerMark;
    protected int tagCount;
    protected String topicId;
    protected boolean blocked;
    /** Where the photo was posted: 1 plain, 2 media topic, 3 product. */
    protected int photoContext = 1;
    protected int layoutType;

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setBaseUrl(String baseUrl) {
        this.picBase = baseUrl;
        this.baseUrl = baseUrl;
    }

    public void setPicGif(String picGif) {
        this.picGif = picGif;
    }

    public void setPicMp4(String picMp4) {
        this.picMp4 = picMp4;
    }

    /**
     * The animation to play: the MP4 version when there is one, otherwise the GIF; null for a
     * still photo.
     */
    public String getGifUrl() {
        return !TextUtils.isEmpty(picMp4) ? picMp4 : (!TextUtils.isEmpty(picGif) ? picGif : null);
    }

    public boolean isAnimated() {
        return getGifUrl() != null;
    }

    public boolean isGif() {
        // Also true for a photo that has only an MP4, because the check goes through getGifUrl.
        return isAnimated();
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCaption() {
        return text;
    }

    public void setMarkCount(int markCount) {
        this.markCount = markCount;
    }

    public void setMarkBonusCount(int markBonusCount) {
        this.markBonusCount = markBonusCount;
    }

    public void setMarkAvg(String markAvg) {
        this.markAvg = markAvg;
    }

    public void setViewerMark(int viewerMark) {
        this.viewerMark = viewerMark;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Overload chosen by argument type: an int sets photoContext here, while setReshareInfo passes
     * a LikeInfoState to the base entity's setContext.
     */
    public void setContext(int photoContext) {
        this.photoContext = photoContext;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getLayoutType() {
        return layoutType;
    }

    /**
     * setStandardWidth and setWidth write the same field, as do setStandardHeight and setHeight.
     */
    public void setStandardWidth(int width) {
        this.width = width;
    }

    public void setStandardHeight(int height) {
        this.height = height;
    }

    /**
     * A null value is stored as 0.
     */
    public void setCreatedMs(Long createdMs) {
        this.createdTime = createdMs == null ? 0 : createdMs;
    }

    /**
     * setFlagsMask and setFlags write the same field.
     */
    public void setFlagsMask(int flags) {
        this.flags = flags;
    }

    /** The small preview picture, kept as the payload. */
    public void setPreview(byte[] preview) {
        this.payload = preview;
    }

    public byte[] getPreview() {
        return payload;
    }

    /** The photo's likes (the entity owner). */
    public void setLikeInfo(LikeInfo likeInfo) {
        setOwner(likeInfo);
    }

    public LikeInfo getLikeInfo() {
        return getOwner();
    }

    /** The photo's discussion (the entity source). */
    public void setDiscussionSummary(Discussion discussion) {
        setSource(discussion);
    }

    public Discussion getDiscussion() {
        return getSource();
    }

    /** The photo's reshare state (the entity context). */
    public void setReshareInfo(LikeInfoState reshareInfo) {
        setContext(reshareInfo);
    }

    public LikeInfoState getLikeInfoState() {
        return getContext();
    }

    /**
     * Same as findSize(minWidth, minHeight), which is the search that does not prefer bigger
     * sizes.
     */
    public PhotoSize getClosestSize(int minWidth, int minHeight) {
        return findSize(minWidth, minHeight);
    }

    /**
     * Same as getUri(minWidth, near, smallerThanNear).
     */
    public Uri getSizeUri(int minWidth, PhotoSize near, boolean smallerThanNear) {
        return getUri(minWidth, near, smallerThanNear);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlBig(String big) {
        this.urlBig = big;
    }

    public void setUrlSmall(String small) {
        this.urlSmall = small;
    }

    public void setBigWidth(int bigWidth) {
        this.bigWidth = bigWidth;
    }

    public void setBigHeight(int bigHeight) {
        this.bigHeight = bigHeight;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setDefaultPhoto(boolean defaultPhoto) {
        this.defaultPhoto = defaultPhoto;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setFullUrl(String url) {
        this.fullUrl = url;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    /**
     * Null only for an empty size set, because findBySize falls back to the first size. The URL is
     * parsed on every call, unlike PhotoSize.getUri, which caches its result.
     */
    public final Uri getUri(int minWidth, int minHeight) {
        PhotoSize photoSize = findSize(minWidth, minHeight);
        return photoSize != null ? Uri.parse(photoSize.getUrl()) : null;
    }

    /**
     * near must not be null, since findNear reads its aspect ratio. The result is null when no
     * size on the wanted side of minWidth shares near's aspect ratio.
     */
    public final Uri getUri(int minWidth, PhotoSize near, boolean smallerThanNear) {
        PhotoSize size = findSize(minWidth, near, smallerThanNear);
        return size == null ? null : size.getUri();
    }

    public PhotoSize findSize(int minWidth, int minHeight) {
        return findSize(minWidth, minHeight, false);
    }

    /**
     * PhotoSize.findBySize walks this set in compare order; priorByBiggerSize decides whether it
     * may step from the first fitting size to the next smaller one.
     */
    public PhotoSize findSize(int minWidth, int minHeight, boolean priorByBiggerSize) {
        return PhotoSize.findBySize(sizes, minWidth, minHeight, priorByBiggerSize);
    }

    public final PhotoSize findSize(int minWidth, PhotoSize near, boolean smallerThanNear) {
        return PhotoSize.findNear(sizes, minWidth, near, smallerThanNear);
    }

    public TreeSet<PhotoSize> getSizes() {
        return sizes;
    }

    /**
     * Returns the last entry in compare order. That order puts priority-1 sizes first and wider
     * sizes before narrower ones, so this entry is the narrowest non-priority-1 size, not the
     * widest.
     */
    public PhotoSize getLargestSize() {
        return !sizes.isEmpty() ? sizes.last() : null;
    }

    public void addSize(PhotoSize size) {
        // Sizes without a URL are dropped, so each stored size has a non-empty URL to parse.
        if (size == null || TextUtils.isEmpty(size.getUrl())) {
            return;
        }
        sizes.add(size);
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    @Override
    public int getTypeId() {
        // kind 1 maps to the group photo entity type; the default 99 and every other value map to
        // the plain photo type.
        return this.kind == 1 ? EntityType.GROUP_PHOTO : EntityType.PHOTO;
    }

    public boolean hasFullUrl() {
        return !TextUtils.isEmpty(fullUrl);
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlBig() {
        return urlBig;
    }

    public String getUrlSmall() {
        return urlSmall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getAspectRatio() {
        // Width over height: 800×600 gives about 1.33. With height 0, the width itself is returned
        // instead of dividing.
        return height == 0 ? width : (float) width / height;
    }

    public int getKind() {
        return kind;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "PhotoInfo[id=" + getId() + "]";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Exact class check; because Photo is final, only another Photo can match.
        if ((other == null) || (other.getClass() != getClass())) {
            return false;
        }

        Photo photo = (Photo) other;
        // Photos match on id alone, with two null ids counting as equal through TextUtils.equals;
        // hashCode hashes the same id.
        return TextUtils.equals(getId(), photo.getId());
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match readFromParcel exactly, so a new field has to be written
        // and read at the same step in both methods.
        super.writeToParcel(dest, flags);
        // The id is written after the base entity's own data, and readFromParcel restores it
        // through setId.
        dest.writeString(getId());
        dest.writeString(url);
        dest.writeString(urlBig);
        dest.writeString(urlSmall);
        dest.writeInt(bigWidth);
        dest.writeInt(bigHeight);
        dest.writeString(key);
        dest.writeInt(order);
        dest.writeInt(this.flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(createdTime);
        dest.writeInt(uploadState);
        dest.writeByte((byte) (defaultPhoto ? 1 : 0));

        // Sizes are written as a count followed by each parcelable, so the reader knows how many
        // to read.
        dest.writeInt(sizes.size());
        for (PhotoSize size : sizes) {
            dest.writeParcelable(size, flags);
        }

        dest.writeInt(accessLevel);
        dest.writeInt(kind);
        dest.writeString(albumId);
        dest.writeString(fullUrl);
        dest.writeString(originalUrl);
        dest.writeString(signature);

        // A null payload is written as length 0 with an empty array, so after a round trip it
        // comes back as an empty array, not null.
        dest.writeInt(payload != null ? payload.length : 0);
        dest.writeByteArray(payload != null ? payload : new byte[0]);

        dest.writeString(trackingId);

        dest.writeString(ownerId);
        dest.writeInt(ownerType);
        dest.writeString(picBase);
        dest.writeString(baseUrl);
        dest.writeString(picGif);
        dest.writeString(picMp4);
        dest.writeString(text);
        dest.writeInt(markCount);
        dest.writeInt(markBonusCount);
        dest.writeString(markAvg);
        dest.writeInt(viewerMark);
        dest.writeInt(tagCount);
        dest.writeString(topicId);
        dest.writeByte((byte) (blocked ? 1 : 0));
        dest.writeInt(photoContext);
        dest.writeInt(layoutType);
    }

    @Override
    public final void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Used to resolve PhotoSize when reading the nested parcelables.
        ClassLoader classLoader = Photo.class.getClassLoader();
        setId(in.readString());
        url = in.readString();
        urlBig = in.readString();
        urlSmall = in.readString();
        bigWidth = in.readInt();
        bigHeight = in.readInt();
        key = in.readString();
        order = in.readInt();
        flags = in.readInt();
        width = in.readInt();
        height = in.readInt();
        createdTime = in.readLong();
        uploadState = in.readInt();
        // Booleans travel as a byte, 1 for true.
        defaultPhoto = in.readByte() == 1;

        int sizeCount = in.readInt();
        while (sizeCount-- > 0) {
            PhotoSize size = in.readParcelable(classLoader);
            // Sizes are added to the set already on this instance, so existing entries stay and
            // entries equal under compare collapse into one.
            sizes.add(size);
        }

        accessLevel = in.readInt();
        kind = in.readInt();
        albumId = in.readString();
        fullUrl = in.readString();
        originalUrl = in.readString();
        signature = in.readString();
        // The array is allocated at the written length, which readByteArray expects to match.
        payload = new byte[in.readInt()];
        in.readByteArray(payload);
        trackingId = in.readString();

        ownerId = in.readString();
        ownerType = in.readInt();
        picBase = in.readString();
        baseUrl = in.readString();
        picGif = in.readString();
        picMp4 = in.readString();
        text = in.readString();
        markCount = in.readInt();
        markBonusCount = in.readInt();
        markAvg = in.readString();
        viewerMark = in.readInt();
        tagCount = in.readInt();
        topicId = in.readString();
        blocked = in.readByte() == 1;
        photoContext = in.readInt();
        layoutType = in.readInt();
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        // Builds an empty Photo and fills it through readFromParcel, which reads the base entity
        // fields first.
        public Photo createFromParcel(Parcel in) {
            Photo photo = new Photo();
            photo.readFromParcel(in);
            return photo;
        }

        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
