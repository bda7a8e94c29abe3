package bo.pic.android.media.content;

/**
 * Reference-counted content: every holder increments the count and decrements it when done;
 * onReleased runs when the last reference is given back, to free what the content holds.
 */
public interface Displayable {
    void incrementReference();

    void decrementReference();

    void onReleased();
}
