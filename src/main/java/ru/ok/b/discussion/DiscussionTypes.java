/*
 * Holds one shared instance each of the group and album discussion source variants.
 */
package ru.ok.b.discussion;

public final class DiscussionTypes {

    public static final DiscussionSource groupType = new DiscussionGroup();
    public static final DiscussionSource albumType = new DiscussionAlbum();

}
