package ru.ok.domain.config;

import ru.ok.tag.Tag;

/**
 * The build's client name (label) and version (count).
 */
public class BuildConfigProvider extends Tag {

    public BuildConfigProvider(String label, int count) {
        super(label, count);
    }
}
