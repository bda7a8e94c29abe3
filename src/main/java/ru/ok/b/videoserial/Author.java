package ru.ok.b.videoserial;

/**
 * Advertisement settings of a video ("video_advertisement"): slot, duration and site zone as
 * ints, and the content id. The serializer names them id, type, level and name.
 */
public class Author {
    public int id;
    public int type;
    public int level;
    public String name;

    public Author() {
    }

    public Author(int slot, int duration, int siteZone, String contentId) {
        this.id = slot;
        this.type = duration;
        this.level = siteZone;
        this.name = contentId;
    }

    @Override
    public String toString() {
        return "Author{slot=" + id + ", duration=" + type + ", siteZone=" + level + ", contentId='" + name + "'}";
    }
}
