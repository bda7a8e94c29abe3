/*
 * Supplies emoji drawables cut from six sprite-page bitmaps, decoding a page only when a drawable
 * needs it. getDrawableForPage finds the sprite and reuses a weakly cached drawable, or builds a
 * new one with createDrawable. If the page bitmap is not in memory, the drawable is still returned
 * but without a bitmap. It is parked in pendingDrawables, its page index goes onto pendingPages,
 * and the manager itself is handed as a Runnable to the loader's runOnUi. run then drains the
 * queue, decodes each page under a per-page lock and posts the bitmap to the main thread for every
 * waiting drawable.
 */
package ru.ok.view.emoji.legacy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LongSparseArray;
import android.util.Log;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import ru.ok.view.emoji.legacy.di.EmojiComponent;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.image.ImageConfig;
import ru.ok.view.emoji.legacy.image.SmileSizes;
import ru.ok.view.emoji.legacy.utils.MainThread;
import ru.ok.view.emoji.legacy.view.ScaledBitmapDrawable;

public final class EmojiDrawableManager implements Runnable {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static EmojiDrawableManager instance;
    private static final String TAG = EmojiDrawableManager.class.getSimpleName();
    /**
     * Filled in by dependency injection (EmojiManagerMembersInjector sets it); createDrawable uses
     * it to schedule page decoding.
     */
    public EmojiLoader settings;
    private final Context context;
    // One decoded bitmap holder per sprite page
    private final Holder<Bitmap>[] pageBitmaps = new Holder[6];
    /**
     * Page indices waiting for run. A page can be queued more than once; later entries find the
     * bitmap already held and skip decoding.
     */
    private final LinkedBlockingQueue<Integer> pendingPages = new LinkedBlockingQueue<>();
    /**
     * Drawables created without a bitmap, grouped by sprite page; every access synchronizes on
     * this array.
     */
    private final SparseArray<List<ScaledBitmapDrawable>> pendingDrawables = new SparseArray<>();
    /**
     * Drawable caches keyed by the page argument, used for non-PREVIEW requests with a nonzero
     * page.
     */
    private final LongSparseArray<Map<Long, WeakReference<ScaledBitmapDrawable>>> drawableCaches = new LongSparseArray<>();
    /**
     * Drawable caches indexed by DrawableType ordinal, used for PREVIEW requests and for page 0.
     */
    private final Map<Long, WeakReference<ScaledBitmapDrawable>>[] typeCaches = new Map[DrawableType.values().length];
    /**
     * One lock object per page, so two decodes of the same page never overlap while different
     * pages stay independent.
     */
    private final SparseArray<Object> pageLocks = new SparseArray<>();

    public EmojiDrawableManager(final Context context) {
        EmojiComponent.Holder.component.inject(this);
        this.context = context;
    }

    private static int pageResource(final int page) {
        switch (page) {
            case 0:
                return R.drawable.emoji_page_0;
            case 1:
                return R.drawable.emoji_page_1;
            case 2:
                return R.drawable.emoji_page_2;
            case 3:
                return R.drawable.emoji_page_3;
            case 4:
                return R.drawable.emoji_page_4;
            case 5:
                return R.drawable.emoji_page_5;
        }
        throw new IllegalArgumentException("Page: " + page);
    }

    /**
     * Synchronized on the manager so concurrent callers asking for the same page receive the same
     * lock object.
     */
    private synchronized Object getPageLock(final Integer pageIndex) {
        Object lock = pageLocks.get(pageIndex);
        if (lock == null) {
            lock = new Object();
            pageLocks.put(pageIndex, lock);
        }
        return lock;
    }

    private Holder<Bitmap> wrapBitmap(Bitmap bitmap) {
        // With animation enabled the page bitmap is only weakly held, so it can be collected and
        // decoded again on a later request; otherwise it stays in memory.
        return ImageConfig.animationEnabled ? new WeakHolder<>(bitmap) : new StrongHolder<>(bitmap);
    }

    public static EmojiDrawableManager getInstance(final Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to an activity.
            instance = new EmojiDrawableManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns null for a null sprite. The page argument only picks the constructor: 0 uses the
     * type's scale, any other value is passed through. The bitmap itself always comes from
     * sprite.page.
     */
    private ScaledBitmapDrawable createDrawable(final EmojiSprite sprite, final float scale, final int page) {
        ScaledBitmapDrawable drawable = null;
        if (sprite != null) {
            int pageIndex = sprite.page;
            Holder<Bitmap> bitmapRef = pageBitmaps[pageIndex];
            Bitmap bitmap = bitmapRef != null ? bitmapRef.get() : null;
            if (page == 0) {
                drawable = new ScaledBitmapDrawable(context, bitmap, sprite.getBounds(context), scale);
            } else {
                drawable = new ScaledBitmapDrawable(bitmap, sprite.getBounds(context), page);
            }
            // The drawable is returned even without a bitmap; setBitmapIfMissing supplies it after
            // run has decoded the page.
            if (bitmap == null) {
                // Remember the drawable so it gets the bitmap once its page is decoded
                synchronized (pendingDrawables) {
                    List<ScaledBitmapDrawable> drawables = pendingDrawables.get(pageIndex);
                    if (drawables == null) {
                        drawables = new ArrayList<>();
                        pendingDrawables.put(pageIndex, drawables);
                    }
                    drawables.add(drawable);
                }
                Log.d(TAG, "Bitmap not in memory: " + pageIndex);
                pendingPages.offer(pageIndex);
                settings.runOnUi(this, true);
            }
        }
        return drawable;
    }

    public ScaledBitmapDrawable getDrawable(final long code, final DrawableType type) {
        return getDrawableForPage(code, type, 0);
    }

    /**
     * Returns null and logs a warning when the code has no sprite. Example: getDrawable(code,
     * PREVIEW) passes page 0, so it uses typeCaches[0] and creates the drawable with scale 1.5. A
     * TEXT request for page 2 uses the drawableCaches entry for 2 instead.
     */
    public ScaledBitmapDrawable getDrawableForPage(final long code, final DrawableType type, int page) {
        ScaledBitmapDrawable drawable = null;
        final EmojiSprite sprite = EmojiData.spritesByCode.get(code);
        if (sprite == null) {
            Log.w(TAG, "Incorrect code passed");
        } else {
            Map<Long, WeakReference<ScaledBitmapDrawable>> cache;
            if(type != DrawableType.PREVIEW && page != 0) {
                cache = drawableCaches.get(page);
                if (cache == null) {
                    cache = new HashMap<>();
                    drawableCaches.put(page, cache);
                }
            } else {
                cache = typeCaches[type.ordinal()];
                if (cache == null) {
                    cache = new HashMap<>();
                    typeCaches[type.ordinal()] = cache;
                }
            }

            // Weak references keep a cached drawable only while something else still holds it; a
            // cleared entry is rebuilt and overwritten.
            WeakReference<ScaledBitmapDrawable> ref = cache.get(code);
            if (ref != null) {
                drawable = ref.get();
            }
            if (drawable == null) {
                Log.d(TAG, "Create new drawable: " + code + " for type " + type);
                drawable = createDrawable(sprite, type.scale, page);
                cache.put(code, new WeakReference<>(drawable));
            }
        }
        return drawable;
    }

    @Override
    public void run() {
        for (; ; ) {
            // Stops once the queue is empty. poll can still return null if another thread took the
            // last entry between the two calls.
            if (pendingPages.isEmpty()) {
                break;
            }
            final Integer pageIndex = pendingPages.poll();
            if (pageIndex == null) {
                Log.d(TAG, "No pending page found");
                break;
            }
            synchronized (getPageLock(pageIndex)) {
                Log.d(TAG, "Process page: " + pageIndex);
                Holder<Bitmap> ref = pageBitmaps[pageIndex];
                Bitmap bitmap = ref != null ? ref.get() : null;
                if (bitmap == null) {
                    Log.d(TAG, "Decode bitmap: " + pageIndex);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // ARGB_4444 halves the memory per pixel compared with ARGB_8888. inSampleSize
                    // shrinks the page by the same density factor that EmojiSprite divides its
                    // bounds by.
                    options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                    options.inSampleSize = SmileSizes.getDensityFactor(context.getResources().getDisplayMetrics());
                    Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), pageResource(pageIndex), options);
                    // If decoding fails, nothing is stored, and the waiting drawables stay in
                    // pendingDrawables until the page is queued again.
                    if (decoded != null) {
                        bitmap = decoded;
                        pageBitmaps[pageIndex] = wrapBitmap(decoded);
                    }
                }

                final Bitmap loaded = bitmap;
                if (loaded != null) {
                    final List<ScaledBitmapDrawable> drawables;
                    // The list is taken and removed under the lock, so drawables registered
                    // afterwards go into a fresh list for a later pass.
                    synchronized (pendingDrawables) {
                        drawables = pendingDrawables.get(pageIndex);
                        pendingDrawables.remove(pageIndex);
                    }
                    if (drawables != null) {
                        Log.d(TAG, "Notify drawables: " + drawables.size());
                        // Drawables are updated on the main thread, and all of them receive the
                        // same decoded bitmap.
                        MainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                for (ScaledBitmapDrawable drawable : drawables) {
                                    drawable.setBitmapIfMissing(loaded);
                                }
                            }
                        });
                    }
                }
            }
            Log.d(TAG, "Done");
        }
    }

    /**
     * The scale is applied only when a drawable is created for page 0; other pages ignore it.
     */
    public enum DrawableType {
        PREVIEW(1.5f),
        TEXT(1.0f);

        final float scale;

        DrawableType(final float scale) {
            this.scale = scale;
        }
    }

    /**
     * Keeps the bitmap reachable until the page slot is replaced.
     */
    static class StrongHolder<T> implements Holder<T> {

        final T value;

        StrongHolder(T value) {
            this.value = value;
        }

        @Override
        public T get() {
            return value;
        }
    }

    /**
     * Lets the garbage collector reclaim the bitmap; get then returns null and the page is decoded
     * again.
     */
    static class WeakHolder<T> implements Holder<T> {

        final WeakReference<T> ref;

        WeakHolder(T value) {
            ref = new WeakReference<>(value);
        }

        @Override
        public T get() {
            return ref.get();
        }
    }

    interface Holder<T> {
        T get();
    }

}
