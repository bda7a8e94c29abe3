package ru.ok.b.videoserial;

/**
 * Live stream data of a video ("live_stream"): start and end times, the broadcast HLS URL, the
 * chat server, the chat login string and whether chat is only in the live app. The serializer
 * names them id, updatedAt, url, previewUrl, path and isDefault.
 */
public class Cover {
    public long id;
    public long updatedAt;
    public String url;
    public String previewUrl;
    public String path;
    public boolean isDefault;

    public Cover() {
    }

    public Cover(long startsAt, long endsAt, String hlsUrl, String chatServer, String loginString,
                 boolean chatOnlyInLiveApp) {
        this.id = startsAt;
        this.updatedAt = endsAt;
        this.url = hlsUrl;
        this.previewUrl = chatServer;
        this.path = loginString;
        this.isDefault = chatOnlyInLiveApp;
    }

    @Override
    public String toString() {
        return "Cover{startsAt=" + id + ", endsAt=" + updatedAt + ", url='" + url + "'}";
    }
}
