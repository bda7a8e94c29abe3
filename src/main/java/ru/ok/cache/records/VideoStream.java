/*
 * Immutable description of a media stream: a name, an ordered set of PhotoSize qualities, a
 * priority and an aspect ratio. The constructor turns an empty quality set into null and fixes the
 * priority whenever no qualities are given.
 */
package ru.ok.cache.records;

import java.util.TreeSet;

import ru.ok.b.photo.PhotoSize;

public class VideoStream {

    public final String name;
    public final TreeSet<PhotoSize> qualities;
    public final int priority;
    public final float aspectRatio;

    public VideoStream(String name, TreeSet<PhotoSize> qualities, float aspectRatio, int priority) {
        this.name = name;
        // A null or empty set is stored as null, so readers only need to test qualities for null.
        this.qualities = qualities != null && !qualities.isEmpty() ? qualities : null;
        // When no qualities are given, the priority argument is ignored and 99 is stored. For
        // example, an empty set with priority 1 gives qualities null and priority 99.
        this.priority = qualities == null || qualities.isEmpty() ? 99 : priority;
        this.aspectRatio = aspectRatio;
    }
}
