package ru.ok.videoevents;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A plain stored value: a kind, optional lists of values, tags and a title.
 */
public class SimpleEntity {
    public int kind;
    public ArrayList[] items;
    public Collection<Object> tags;
    public String title;

    public SimpleEntity() {
    }

    @Override
    public String toString() {
        return "SimpleEntity{kind=" + kind + ", title='" + title + "'}";
    }
}
