/*
 * Mutable holder for a stream item's display state. Only the items list is fixed at construction;
 * every other field is public, starts at its default of null or false, and can be set directly or
 * through the four setters, which store the given value by plain assignment.
 */
package ru.ok.render.stream.model;

import android.text.Spannable;

import java.util.ArrayList;

import ru.ok.b.user.UserIdentity;
import ru.ok.render.CountProvider;

public final class StreamItemState {
    public String title;
    public Spannable text;
    public String caption;
    public ArrayList<UserIdentity> media;
    public final ArrayList<UserIdentity> items;
    public boolean flagged;
    public String badge;
    public CountProvider leftAction;
    public CountProvider rightAction;
    public boolean hidden;

    public StreamItemState(ArrayList<UserIdentity> items) {
        this.items = items;
    }

    public void setText(Spannable text) {
        this.text = text;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setMedia(ArrayList<UserIdentity> media) {
        this.media = media;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
