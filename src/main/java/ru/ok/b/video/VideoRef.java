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
    private String ourId;

    @Override
    public String getId() {
        return this.serverId;
    }

    @Override
    public int getTypeId() {
        return 1;
    }

    @Override
    public String getReference() {
        // The reference is built once and cached, so later changes to serverId do not change it.
        if (this.ourId == null) {
            this.ourId = Referenceable.ReferenceFormat.format(1, this.serverId);
        }
        return this.ourId;
    }
}
