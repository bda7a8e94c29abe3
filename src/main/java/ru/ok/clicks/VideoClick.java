/*
 * Click event carrying a Video; getCount returns the fixed video click resource id.
 */
package ru.ok.clicks;

import ru.ok.b.videoserial.Video;
import ru.ok.render.CountProvider;

public class VideoClick implements CountProvider {
    public final Video video;

    public VideoClick(Video video) {
        this.video = video;
    }

    @Override
    public int getCount() {
        return R.id.click_type_video;
    }
}
