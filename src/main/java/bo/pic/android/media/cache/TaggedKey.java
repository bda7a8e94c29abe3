/*
 * Pairs a key with a string tag so that one key under different tags gives distinct map entries;
 * toString prints the tag first.
 */
package bo.pic.android.media.cache;

public class TaggedKey<T> {

    public static <T> TaggedKey<T> of(T key, String tag) {
        return new TaggedKey<>(key, tag);
    }

    public final T key;
    public final String tag;

    public TaggedKey(T key, String tag) {
        this.key = key;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || !(o == null || getClass() != o.getClass()) && tag == ((TaggedKey)o).tag && key.equals(((TaggedKey)o).key);
    }

    @Override
    public int hashCode() {
        // Combines both hashes; a null key or null tag throws NullPointerException here and in
        // equals.
        return key.hashCode() * 31 + tag.hashCode();
    }

    @Override
    public String toString() {
        return tag + ": " + key;
    }

}
