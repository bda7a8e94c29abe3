/*
 * Click event holding a private CacheEntry track; getCount returns the fixed music click resource
 * id.
 */
package ru.ok.clicks;

import ru.ok.b.cache.CacheEntry;
import ru.ok.render.CountProvider;

public class MusicClick implements CountProvider {
    private final CacheEntry track;

    public MusicClick(CacheEntry track) {
        this.track = track;
    }

    @Override
    public int getCount() {
        return R.id.click_type_music;
    }
}
