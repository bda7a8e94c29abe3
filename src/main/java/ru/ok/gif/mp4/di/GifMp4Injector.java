/*
 * Holds the process-wide injector for the media manager and GIF views, fetched from a static
 * InjectorProvider.
 */
package ru.ok.gif.mp4.di;

import bo.pic.android.media.MediaManager;

import ru.ok.gif.mp4.widget.GifAsMp4ImageView;

public abstract class GifMp4Injector {

    public static InjectorProvider provider;

    public abstract void inject(MediaManager manager);

    public abstract void inject(GifAsMp4ImageView view);

    public final static class InjectorHolder {
        /**
         * Read from provider when InjectorHolder is first initialized, so provider must be
         * assigned before that; later changes to it are not seen.
         */
        public final static GifMp4Injector injector = provider.getInjector();
    }
}
