/*
 * Click event carrying a url and a VideoRef; getCount returns the fixed link click resource id for
 * every instance.
 */
package ru.ok.clicks;

import ru.ok.b.video.VideoRef;
import ru.ok.render.CountProvider;

public class LinkClick implements CountProvider {
    public final String url;
    public final VideoRef linkInfo;

    public LinkClick(String url, VideoRef linkInfo) {
        this.url = url;
        this.linkInfo = linkInfo;
    }

    @Override
    public int getCount() {
        return R.id.click_type_link;
    }
}
