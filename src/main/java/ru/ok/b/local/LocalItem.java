package ru.ok.b.local;

/**
 * All fields are final, so a changed item has to be produced by copy or copyAt.
 */
public abstract class LocalItem {

    public final String label; // text label of this local item
    public final long timestamp; // update timestamp of this local item
    public final int start; // start index of local item
    public final int end; // end index of local item

    protected LocalItem(String label, int start, int end, long timestamp) {
        this.label = label;
        this.start = start;
        this.end = end;
        this.timestamp = timestamp;
    }

    public abstract <T extends LocalItem> T copyAt(int index);

    public abstract <T extends LocalItem> T copy();
}
