package bo.pic.android.media;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import bo.pic.android.media.cache.CacheKeys;
import bo.pic.android.media.cache.FileCache;
import bo.pic.android.media.cache.ListenableCache;
import bo.pic.android.media.cache.TaggedKey;
import bo.pic.android.media.content.BitmapContent;
import bo.pic.android.media.content.MediaContent;
import bo.pic.android.media.content.animation.AnimationContent;
import bo.pic.android.media.download.Downloader;
import bo.pic.android.media.pool.BitmapPool;
import bo.pic.android.media.util.BitmapDecoder;
import bo.pic.android.media.util.Callback;
import bo.pic.android.media.util.MainThread;
import bo.pic.android.media.util.ScaleMode;
import bo.pic.android.media.view.MediaImageView;

/**
 * Loads media by URL and tag into MediaImageViews: load(url, tag).size(w, h).callback(..)
 * .listener(..).into(view). Decoded content is kept in the memory cache (by URL, tag and size),
 * downloaded bytes in the disk cache (by URL and tag); a load missing both downloads the bytes.
 * Video data (a GIF sent as mp4) becomes an AnimationContent played from the disk cache file,
 * anything else a BitmapContent decoded at the requested size. Loads for the same key share one
 * download; results are delivered on the main thread.
 */
public class MediaManager {
    /**
     * Runs animation frames; injected (see MediaManager_MembersInjector).
     */
    public ScheduledExecutorService scheduledExecutorService;

    private final Application application;
    private final Downloader<String> downloader;
    private final ListenableCache<TaggedKey<String>, MediaContent> memoryCache;
    private final FileCache<TaggedKey<String>> diskCache;
    private final Map<TaggedKey<String>, List<Request>> pending;
    private final BitmapPool bitmapPool;
    private final ExecutorService decodeExecutor;

    public MediaManager(Application application,
                        Downloader<String> downloader,
                        ListenableCache<TaggedKey<String>, MediaContent> memoryCache,
                        FileCache<TaggedKey<String>> diskCache,
                        Map<TaggedKey<String>, List<Request>> pending,
                        BitmapPool bitmapPool,
                        ExecutorService decodeExecutor) {
        this.application = application;
        this.downloader = downloader;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.pending = pending;
        this.bitmapPool = bitmapPool;
        this.decodeExecutor = decodeExecutor;
        // The memory cache holds one reference of each content; an evicted one gives it back.
        memoryCache.addListener(value -> {
            if (value != null) {
                value.decrementReference();
            }
        });
    }

    public Application getApplication() {
        return application;
    }

    public Request load(String url, String tag) {
        return new Request(url, tag);
    }

    private void start(final Request request) {
        final TaggedKey<String> key = request.memoryKey();
        MediaContent cached;
        synchronized (this) {
            cached = memoryCache.get(key);
            if (cached != null) {
                // Held until delivered, so an eviction meanwhile cannot release it.
                cached.incrementReference();
            }
            if (cached == null) {
                List<Request> waiting = pending.get(key);
                if (waiting != null) {
                    waiting.add(request);
                    return;
                }
                waiting = new ArrayList<>();
                waiting.add(request);
                pending.put(key, waiting);
            }
        }
        if (cached != null) {
            deliverHeld(request, cached, key);
            return;
        }
        decodeExecutor.execute(() -> {
            TaggedKey<String> fileKey = request.fileKey();
            byte[] data = diskCache.get(fileKey);
            if (data != null) {
                decode(key, fileKey, data, request);
                return;
            }
            downloader.download(request.url, request.priority, new Callback<byte[]>() {
                @Override
                public void onSuccess(final byte[] bytes) {
                    decodeExecutor.execute(() -> {
                        diskCache.put(fileKey, bytes);
                        decode(key, fileKey, bytes, request);
                    });
                }

                @Override
                public void onError(Throwable error) {
                    fail(key, error);
                }

                @Override
                public void onProgress(float progress) {
                    for (final Request waiting : waiting(key, false)) {
                        if (waiting.callback != null) {
                            MainThread.runOnMainThread(() -> waiting.callback.onProgress(progress));
                        }
                    }
                }
            });
        });
    }

    private synchronized List<Request> waiting(TaggedKey<String> key, boolean remove) {
        List<Request> waiting = remove ? pending.remove(key) : pending.get(key);
        return waiting == null ? new ArrayList<Request>() : new ArrayList<>(waiting);
    }

    private void decode(TaggedKey<String> key, TaggedKey<String> fileKey, byte[] data, Request request) {
        MediaContent content;
        try {
            if (BitmapDecoder.isMp4Header(data)) {
                File file = diskCache.getFile(fileKey);
                content = new AnimationContent(request.url, file, scheduledExecutorService);
            } else {
                Bitmap bitmap = BitmapDecoder.decodeBitmap(data, request.width, request.height, ScaleMode.FIT, Bitmap.Config.ARGB_8888, bitmapPool);
                if (bitmap == null) {
                    throw new IllegalArgumentException("Cannot decode " + request.url);
                }
                content = new BitmapContent(request.url, bitmap);
            }
        } catch (RuntimeException e) {
            fail(key, e);
            return;
        }
        final MediaContent loaded = content;
        loaded.incrementReference();
        synchronized (this) {
            memoryCache.put(key, loaded);
            // Held until each request has its own reference, so an eviction meanwhile cannot release it.
            loaded.incrementReference();
        }
        for (final Request waiting : waiting(key, true)) {
            loaded.incrementReference();
            deliverHeld(waiting, loaded, key);
        }
        loaded.decrementReference();
    }

    /**
     * Delivers on the main thread the content the caller holds a reference to for this request,
     * and drops that reference afterwards.
     */
    private static void deliverHeld(Request request, MediaContent content, TaggedKey<String> key) {
        MainThread.runOnMainThread(() -> {
            try {
                request.deliver(content, key);
            } finally {
                content.decrementReference();
            }
        });
    }

    private void fail(TaggedKey<String> key, final Throwable error) {
        for (final Request waiting : waiting(key, true)) {
            if (waiting.callback != null) {
                MainThread.runOnMainThread(() -> waiting.callback.onError(error));
            }
        }
    }

    /**
     * Told of a loaded content and the key it was loaded under.
     */
    public interface Listener {
        void onLoaded(MediaContent content, TaggedKey<String> key);
    }

    /**
     * One load: the content goes to the listener when there is one, otherwise straight into the
     * view; the callback hears progress, success (the content) and errors.
     */
    public final class Request {
        final String url;
        final String tag;
        int width;
        int height;
        Priority priority = Priority.DEFAULT;
        Callback<Object> callback;
        Listener listener;
        MediaImageView target;

        Request(String url, String tag) {
            this.url = url;
            this.tag = tag;
        }

        public Request size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Request priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Request callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Request listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void into(MediaImageView view) {
            this.target = view;
            view.setPendingKey(memoryKey());
            start(this);
        }

        TaggedKey<String> memoryKey() {
            return CacheKeys.keyWithSize(url, tag, new ImageSize(width, height));
        }

        TaggedKey<String> fileKey() {
            return TaggedKey.of(url, tag);
        }

        void deliver(MediaContent content, TaggedKey<String> key) {
            if (target != null && !key.equals(target.getPendingKey())) {
                // The view has moved on to another load.
                return;
            }
            if (callback != null) {
                callback.onSuccess(content);
            }
            if (listener != null) {
                listener.onLoaded(content, key);
            } else if (target != null) {
                target.setContent(content, true);
            }
        }
    }
}
