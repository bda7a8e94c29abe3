package ru.ok.b.discussion;

import android.os.Parcel;

import ru.ok.model.discussion.DiscussionType;

/**
 * Base of the discussion kinds in DiscussionTypes. It holds no data, so a Parcel carries nothing
 * for it.
 */
public abstract class DiscussionSource implements DiscussionType {

    protected DiscussionSource() {
    }

    protected DiscussionSource(Parcel source) {
    }
}
