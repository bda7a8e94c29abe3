/*
 * Mutable record of one album, filled through setters after the no-argument constructor and read
 * through getters. As a Referenceable it reports the album id as its id and as the key of its
 * reference, with a fixed entity type.
 */
package ru.ok.model.photo;

import ru.ok.model.entity.EntityType;
import ru.ok.model.entity.Referenceable;

/**
 * A photo album from the "group_albums" section: id, owner, title, creation date text, photo and
 * comment counts and its access type. Its reference is "group_photo_album:<id>".
 */
public class PhotoAlbum implements Referenceable {

    /**
     * Access type of an album; the reply names it by the constant's name.
     */
    public enum AlbumType {
        PUBLIC, FRIENDS, PRIVATE, SHARED, GROUP;

        /**
         * Returns name(), so renaming a constant changes the text it reports, and that text is
         * what the reply is matched against.
         */
        public String getTypeName() {
            return name();
        }
    }

    private String albumId;
    private String ownerId;
    private String title;
    /**
     * Kept as the text received; nothing here parses it.
     */
    private String created;
    /**
     * Stays 0 until set, as does commentsCount.
     */
    private int photosCount;
    /**
     * Null until set.
     */
    private AlbumType type;
    private int commentsCount;

    public PhotoAlbum() {
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public void setType(AlbumType type) {
        this.type = type;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated() {
        return created;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public AlbumType getType() {
        return type;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    @Override
    public String getReference() {
        // An album with no id yet gets a null reference instead of a formatted one.
        return albumId == null ? null : ReferenceFormat.format(getTypeId(), albumId);
    }

    @Override
    public String getId() {
        return albumId;
    }

    @Override
    public int getTypeId() {
        return EntityType.GROUP_PHOTO_ALBUM;
    }

    @Override
    public String toString() {
        // Leaves out created, type and commentsCount.
        return "PhotoAlbum{id='" + albumId + "', owner='" + ownerId + "', title='" + title + "', photos=" + photosCount + '}';
    }
}
