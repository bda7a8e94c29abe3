package ru.ok.b.video;

import java.util.List;

import ru.ok.model.entity.Referenceable;

/**
 * Type id 1 is used both by getTypeId and in the reference built by getReference, so the two must
 * stay equal.
 */
public class VideoRef implements Referenceable {
    public String serverId;
    public String url;
    public int width;
    public int height;
    public String title;
    public String description;
    public String previewUrl;
    public String thumbnailUrl;
    public String label;
    public List<String> tags;
    /**
     * App data under the names the app-info parser fills: the numeric app id and the banner URL.
     */
    public long id;
    public String duration;
    private String ourId;

    @Override
    public String getId() {
        // The parser gives the numeric app id; serverId, when set, takes precedence.
        return this.serverId != null ? this.serverId : (this.id != 0 ? String.valueOf(this.id) : null);
    }

    @Override
    public int getTypeId() {
        return 1;
    }

    @Override
    public String getReference() {
        // The reference is built once and cached, so later changes to serverId do not change it.
        if (this.ourId == null) {
            this.ourId = Referenceable.ReferenceFormat.format(1, getId());
        }
        return this.ourId;
    }
}
