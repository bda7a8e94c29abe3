/*
 * Holds flags for rendering a stream: most are plain fields with getters, two are read from an
 * internal Bundle.
 */
package ru.ok.render.stream;

import android.os.Bundle;

import ru.ok.b.model.AuthorInfo;

public class StreamSettings {

    private final Bundle settings = new Bundle();
    public final AuthorInfo listener = null;

    private boolean expanded = false;
    private boolean compact; // condensed
    private boolean showFooter = false;
    private boolean showAds = false;
    private boolean muteVideos = false;
    /**
     * Defaults to true and is the only field here with a setter.
     */
    private boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Collapse video in streams.
     */
    public boolean isCollapseVideos() {
        // Bundle.getBoolean returns false for an absent key.
        return settings.getBoolean("collapse_videos");
    }

    public boolean isAuthorInHeader() {
        return settings.getBoolean("author_in_header");
    }

    public boolean isCompact() {
        return compact;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isMuteVideos() {
        return muteVideos;
    }

    public boolean isVisible() {
        return visible;
    }

}
