package ru.ok.mediatopic.background;

import java.util.List;

/**
 * A font size instruction ("size_instruction"): its type name as sent, and the conditions in the
 * order they are tried.
 */
public class BackgroundLayerInfo {
    public final String name;
    public final List<Insets> items;

    public BackgroundLayerInfo(String name, List<Insets> items) {
        this.name = name;
        this.items = items;
    }
}
