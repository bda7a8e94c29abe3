package ru.ok.data.r.photo;

/**
 * Capability keys a photo's "attrs.flags" (or "capabilities") string may carry, each with the bit
 * PhotoParser sets in the photo's flags mask when the key is present.
 */
enum PhotoFlag {
    COMMENT_ALLOWED("comment", 1),
    LIKE_ALLOWED("like", 2),
    MARK_ALLOWED("mark", 4),
    TAG_ALLOWED("tag", 8),
    DELETE_ALLOWED("delete", 16);

    final String key;
    final int mask;

    PhotoFlag(String key, int mask) {
        this.key = key;
        this.mask = mask;
    }
}
