/*
 * Callback told when the media content it listens to changes.
 */
package bo.pic.android.media.content;

public interface ContentListener {
    void onContentChanged(MediaContent content);
}
