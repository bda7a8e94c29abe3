/*
 * Plays a looping animation from a video file by pulling single frames with MediaMetadataRetriever
 * on a shared scheduler. The first context that draws it starts a fixed-delay task. Each tick
 * takes the frame at the current position, advances the position and tells every drawing context
 * that the content changed, while draw paints the latest frame. The inherited lock guards all
 * mutable state except the frame. Losing the last context stops the task; release also frees the
 * retriever and blocks any later playback.
 */
package bo.pic.android.media.content.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import bo.pic.android.media.content.BaseMediaContent;
import bo.pic.android.media.content.ContentListener;
import bo.pic.android.media.content.ContentVisitor;

/**
 * A looping animation played from a video file (a GIF converted to mp4): while some context draws
 * it, the frame for the current time is taken from the file on the scheduler every frame interval
 * and the drawing contexts are told of the change.
 */
public class AnimationContent extends BaseMediaContent {
    /**
     * Delay between frame grabs, about 15 frames per second, and also the step the position
     * advances each tick.
     */
    private static final long FRAME_INTERVAL_MS = 66;

    private final File file;
    private final ScheduledExecutorService scheduler;
    private MediaMetadataRetriever retriever;
    private long durationMs;
    private long positionMs;
    /**
     * Volatile because draw reads it on the UI thread without taking the lock.
     */
    private volatile Bitmap frame;
    private ScheduledFuture<?> playing;
    private boolean released;

    public AnimationContent(String uri, File file, ScheduledExecutorService scheduler) {
        super(uri);
        this.file = file;
        this.scheduler = scheduler;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        visitor.visitAnimation(this);
    }

    @Override
    protected void drawInContext(ContentListener context, boolean isAttached) {
        synchronized (lock) {
            pendingContexts.remove(context);
            drawingContexts.add(context);
            // Only one playback task runs at a time: none once released, and none when no
            // scheduler was injected.
            if (playing == null && !released && scheduler != null) {
                playing = scheduler.scheduleWithFixedDelay(this::nextFrame, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Override
    protected void onNoContexts() {
        stop();
    }

    private void stop() {
        synchronized (lock) {
            if (playing != null) {
                playing.cancel(false);
                playing = null;
            }
        }
    }

    private void nextFrame() {
        ArrayList<ContentListener> contexts;
        synchronized (lock) {
            if (released) {
                return;
            }
            // The retriever opens lazily on the scheduler thread; an unreadable file leaves the
            // duration at 0.
            if (retriever == null) {
                retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(file.getAbsolutePath());
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    durationMs = duration == null ? 0 : Long.parseLong(duration);
                } catch (RuntimeException e) {
                    durationMs = 0;
                }
            }
            Bitmap next = null;
            try {
                // getFrameAtTime takes microseconds, hence the factor 1000.
                next = retriever.getFrameAtTime(positionMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
            } catch (RuntimeException e) {
                // an unreadable frame keeps the previous one
            }
            if (next != null) {
                frame = next;
            }
            // Wraps the position: with a 200 ms duration, 198 becomes 264 % 200 = 64; a duration
            // of 0 keeps showing time 0.
            positionMs = durationMs > 0 ? (positionMs + FRAME_INTERVAL_MS) % durationMs : 0;
            // Copied so the listeners are called outside the lock.
            contexts = new ArrayList<>(drawingContexts);
        }
        for (ContentListener context : contexts) {
            context.onContentChanged(this);
        }
    }

    /**
     * Draws the current frame scaled into the rect; false until a frame is there.
     */
    @Override
    public boolean draw(Canvas canvas, Rect drawRect, Paint bitmapPaint) {
        Bitmap current = frame;
        if (current == null || drawRect.isEmpty()) {
            return false;
        }
        canvas.drawBitmap(current, null, drawRect, bitmapPaint);
        return true;
    }

    @Override
    public void onReleased() {
        stop();
        synchronized (lock) {
            // Set under the lock so that a tick already queued returns early and drawInContext
            // cannot restart playback.
            released = true;
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    // nothing more to free
                }
                retriever = null;
            }
            frame = null;
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    public File getFile() {
        return file;
    }
}
