/*
 * Source-retained annotation whose int constants name the entity types; it marks int parameters
 * but does not limit their values at runtime. EntityTypeNames turns a type into the lowercase name
 * used in references, and Names offers the same lookup under another name.
 */
package ru.ok.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Interface that declares entity type values
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EntityType {

    /**
     * Values are not contiguous, and several numbers, such as 4 and 8, have no constant.
     */
    int SHOWCASE_ITEM = 30;

    int COMMENT = 29;
    int PROMOAPP = 27;

    int PHOTO_ALBUM = 25;
    int DISCUSSION = 24;
    int HOLIDAY = 23;
    int PRESENT_TYPE = 21;
    int FEED = 20;
    int PLAYLIST = 18;
    int PLACE = 17;
    int MUSIC_ARTIST = 16;
    int MUSIC_ALBUM = 15;
    int BANNER = 14;
    int VIDEO = 13;
    int GROUP_PHOTO = 12;
    int POLL = 11;
    int TRACK = 10;
    /**
     * Also used by AccountInfoRef as its type id.
     */
    int USER = 7;
    int PRESENT = 6;
    int PHOTO = 5;
    int GROUP_PHOTO_ALBUM = 3;
    int GROUP = 2;
    int APPLICATION = 1;

    int MEDIA_TOPIC = 9;

    final class EntityTypeNames {
        /**
         * Maps each constant to a fixed name; several differ from the constant name, such as TRACK
         * to "music_track", PLAYLIST to "music_playlist", PROMOAPP to "promo_app" and APPLICATION
         * to "app". These names become the prefix of entity references, so renaming one changes
         * every reference built from it. Any other value gives "unknown(N)": for example, 8
         * returns "unknown(8)".
         */
        public static String typeName(final @EntityType int postType) {
            String typeName;
            switch (postType) {
                case APPLICATION:
                    typeName = "app";
                    break;
                case GROUP:
                    typeName = "group";
                    break;
                case GROUP_PHOTO_ALBUM:
                    typeName = "group_photo_album";
                    break;
                case PHOTO:
                    typeName = "photo";
                    break;
                case PRESENT:
                    typeName = "present";
                    break;
                case USER:
                    typeName = "user";
                    break;
                case MEDIA_TOPIC:
                    typeName = "media_topic";
                    break;
                case TRACK:
                    typeName = "music_track";
                    break;
                case POLL:
                    typeName = "poll";
                    break;
                case GROUP_PHOTO:
                    typeName = "group_photo";
                    break;
                case VIDEO:
                    typeName = "video";
                    break;
                case BANNER:
                    typeName = "banner";
                    break;
                case MUSIC_ALBUM:
                    typeName = "music_album";
                    break;
                case MUSIC_ARTIST:
                    typeName = "music_artist";
                    break;
                case PLACE:
                    typeName = "place";
                    break;
                case PLAYLIST:
                    typeName = "music_playlist";
                    break;
                case FEED:
                    typeName = "feed";
                    break;
                case PRESENT_TYPE:
                    typeName = "present_type";
                    break;
                case HOLIDAY:
                    typeName = "holiday";
                    break;
                case DISCUSSION:
                    typeName = "discussion";
                    break;
                case PHOTO_ALBUM:
                    typeName = "photo_album";
                    break;
                case PROMOAPP:
                    typeName = "promo_app";
                    break;
                case COMMENT:
                    typeName = "comment";
                    break;
                case SHOWCASE_ITEM:
                    typeName = "showcase_item";
                    break;
                default:
                    typeName = "unknown(" + postType + ")";
            }

            return typeName;
        }
    }

    /**
     * The name Comment uses for EntityTypeNames.typeName.
     */
    final class Names {
        /**
         * Returns exactly what EntityTypeNames.typeName returns for the same value, including the
         * "unknown(N)" form.
         */
        public static String nameOf(final @EntityType int type) {
            return EntityTypeNames.typeName(type);
        }
    }
}
