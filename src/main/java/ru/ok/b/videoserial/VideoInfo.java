package ru.ok.b.videoserial;

/**
 * Playback data of a video: its id, the stream URLs by quality (mobile, tiny, low, sd for
 * "medium", hd for "high", full HD, quad HD, ultra HD, lowest, DASH, HLS, live HLS), the provider
 * URL, the failover host, the start offset in seconds, live stream, orientations URL,
 * advertisement and payment data. type is the video type (11 for a live stream) and previewUrl a
 * preview picture; urlMinimal is the last-resort URL. The reply gives none of these three.
 */
public class VideoInfo {
    public String id;
    public String urlMobile;
    public String urlTiny;
    public String urlLow;
    public String urlSd;
    public String urlHd;
    public String urlFullHd;
    public String urlQuadHd;
    public String urlUltraHd;
    public String urlLowest;
    public String urlDash;
    public String urlHls;
    public String urlLiveHls;
    public String urlProvider;
    public String host;
    public int startSeconds;
    public Cover liveStream;
    public String urlOrientations;
    public Author advertisement;
    public Owner payment;
    public int type;
    public String previewUrl;
    public String urlMinimal;

    public VideoInfo() {
    }

    public VideoInfo(String id, String urlMobile, String urlTiny, String urlLow, String urlSd, String urlHd,
                     String urlFullHd, String urlQuadHd, String urlUltraHd, String urlLowest, String urlDash,
                     String urlHls, String urlLiveHls, String urlProvider, String host, int startSeconds,
                     Cover liveStream, String urlOrientations, Author advertisement, Owner payment) {
        this.id = id;
        this.urlMobile = urlMobile;
        this.urlTiny = urlTiny;
        this.urlLow = urlLow;
        this.urlSd = urlSd;
        this.urlHd = urlHd;
        this.urlFullHd = urlFullHd;
        this.urlQuadHd = urlQuadHd;
        this.urlUltraHd = urlUltraHd;
        this.urlLowest = urlLowest;
        this.urlDash = urlDash;
        this.urlHls = urlHls;
        this.urlLiveHls = urlLiveHls;
        this.urlProvider = urlProvider;
        this.host = host;
        this.startSeconds = startSeconds;
        this.liveStream = liveStream;
        this.urlOrientations = urlOrientations;
        this.advertisement = advertisement;
        this.payment = payment;
    }

    @Override
    public String toString() {
        return "VideoInfo{id='" + id + "', hls='" + urlHls + "', dash='" + urlDash + "', mobile='" + urlMobile + "'}";
    }
}
