package ru.ok.model.photo;

import java.util.List;

/**
 * Which photos photos.getInfo is asked for: their ids, the album, and the owner (ownerType 1 a
 * group, anything else a user).
 */
public class PhotoRequest {
    public final List<String> photoIds;
    public final String albumId;
    public final String ownerId;
    public final int ownerType;

    public PhotoRequest(List<String> photoIds, String albumId, String ownerId, int ownerType) {
        this.photoIds = photoIds;
        this.albumId = albumId;
        this.ownerId = ownerId;
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return "PhotoRequest{photoIds=" + photoIds + ", albumId='" + albumId + "', ownerId='" + ownerId
                + "', ownerType=" + ownerType + '}';
    }
}
