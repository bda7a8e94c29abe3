package ru.ok.render.stream;

/**
 * View types of the stream render items. Each is the resource id of the same name, so stream items
 * and other lists that share their holders (comments, discussions) use one set of numbers.
 */
public final class StreamViewTypes {

    private StreamViewTypes() {
    }

    public static final class id {
        public static final int view_type_animated_gif = R.id.view_type_animated_gif;
        public static final int view_type_card_divider = R.id.view_type_card_divider;
        public static final int view_type_divider = R.id.view_type_divider;
        public static final int view_type_feed_header = R.id.view_type_feed_header;
        public static final int view_type_footer = R.id.view_type_footer;
        public static final int view_type_klass_author_header = R.id.view_type_klass_author_header;
        public static final int view_type_klass_header = R.id.view_type_klass_header;
        public static final int view_type_link = R.id.view_type_link;
        public static final int view_type_music_track = R.id.view_type_music_track;
        public static final int view_type_reshare_author_mark = R.id.view_type_reshare_author_mark;
        public static final int view_type_secondary_author = R.id.view_type_secondary_author;
        public static final int view_type_show_more = R.id.view_type_show_more;
        public static final int view_type_single_photo = R.id.view_type_single_photo;
        public static final int view_type_text = R.id.view_type_text;
        public static final int view_type_two_photos_collage = R.id.view_type_two_photos_collage;
        public static final int view_type_video_autoplay = R.id.view_type_video_autoplay;
        public static final int view_type_video_thumb = R.id.view_type_video_thumb;

        private id() {
        }
    }
}
