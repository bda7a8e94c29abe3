/*
 * Plays a GIF delivered as MP4 through the media manager. Until the content arrives, it draws a
 * Fresco thumbnail preview, a GIF marker and a progress spinner. loadGif starts the load with this
 * view as callback: progress sets the spinner's level, and the completion listener hides the
 * spinner and sets the content. The preview's loaded state comes from DraweeImageListener, and
 * attach and detach events are forwarded to the DraweeHolder.
 */
package ru.ok.gif.mp4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import bo.pic.android.media.MediaManager;
import bo.pic.android.media.content.MediaContent;
import bo.pic.android.media.util.Callback;
import bo.pic.android.media.view.MediaImageView;
import bo.pic.android.media.view.effect.DefaultEffect;
import bo.pic.android.media.view.effect.Effect;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;

import ru.ok.gif.mp4.di.GifMp4Injector;
import ru.ok.ok_widgets.ThumbnailUrls;

public class GifAsMp4ImageView extends MediaImageView implements Callback {

    /**
     * Set by the injector in the constructor; loadGif needs it.
     */
    public MediaManager mediaManager;

    private final GifMarkerHelper markerHelper = new GifMarkerHelper();
    private final Rect bounds = new Rect();
    private final Rect boundsRect = new Rect();
    private boolean progressVisible;
    private Drawable progressDrawable;
    private boolean hasPreview = false;
    private boolean loaded;
    private String url;
    private DraweeHolder<GenericDraweeHierarchy> draweeHolder;
    private Effect previewEffect = new DefaultEffect();

    public GifAsMp4ImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // Runs first in the constructor, so GifMp4Injector.provider must be assigned before any of
        // these views is built.
        GifMp4Injector.InjectorHolder.injector.inject(this);
        setProgressDrawable(GifMarkerFactory.createMarkerDrawable(ctx));
        draweeHolder = DraweeHolder.create(GenericDraweeHierarchyBuilder.newInstance(ctx.getResources()).build(), ctx);
        markerHelper.setVisible(true);
    }

    private void drawPreview(Canvas canvas) {
        // The preview is drawn only before video content is set, after a preview URL has been
        // given, and once its image has loaded.
        if (!hasContent() && (hasPreview && loaded)) {
            Drawable preview = draweeHolder.getTopLevelDrawable();
            preview.setBounds(bounds);
            preview.draw(canvas);
        }
    }

    private void drawMarker(Canvas canvas) {
        // The marker hides once content is set. While the spinner shows, the marker shrinks by its
        // rim width and is drawn without a rim.
        markerHelper.setVisible(!hasContent());
        markerHelper.setRimOutside(isProgressHidden());
        markerHelper.draw(this, canvas);
    }

    private void drawProgress(Canvas canvas) {
        if (!isProgressHidden()) {
            GravityCompat.apply(Gravity.CENTER, progressDrawable.getIntrinsicWidth(), progressDrawable.getIntrinsicHeight(),
                    bounds, boundsRect, 0x00800000);
            progressDrawable.setBounds(boundsRect);
            progressDrawable.draw(canvas);
        }
    }

    private boolean isProgressHidden() {
        // The spinner is hidden when there is no drawable, when it is not flagged visible, or
        // while a preview is still loading.
        return progressDrawable == null || !progressVisible || (hasPreview && !loaded);
    }

    @Override
    public void onProgress(float progress) {
        // Maps the 0..1 fraction onto Drawable's 0..10000 level range, so 0.25 becomes 2500.
        // setLevel returns true only when the level changed, so a repeated value causes no redraw.
        int levelProgress = (int) (10000 * progress);
        if (progressDrawable != null && progressDrawable.setLevel(levelProgress)) {
            invalidate();
        }
    }

    @Override
    public void onSuccess(Object image) {
        // Delivered content goes to the onMediaSet hook, which is empty here so subclasses can
        // override it.
        onMediaSet((MediaContent) image);
    }

    public void loadGif(String url, int width, int height) {
        // Resets the spinner to zero before showing it, so a previous load's level is not drawn.
        onProgress(0);
        setProgressVisible(true);
        // The "gif_mp4" tag selects the caches registered under that name. callback(this) routes
        // progress and errors here, and the listener puts the finished content on the view.
        mediaManager.load(url, "gif_mp4").size(width, height).callback(this).listener((content, key) -> {
            setProgressVisible(false);
            setContent(content, true);
        }).into(this);
    }
    @Override
    public void onError(Throwable throwable) {
        // Posted so that the state change and redraw run on the view's thread, whichever thread
        // reports the error.
        post(() -> {
            setProgressVisible(false);
            invalidate();
        });
    }

    public void onMediaSet(MediaContent value) {
    }

    public Uri getUri() {
        return !TextUtils.isEmpty(url) ? Uri.parse(url) : null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // These attach and detach calls, and the temporary-detach ones below, keep the
        // DraweeHolder's controller in step with the view.
        draweeHolder.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        draweeHolder.onDetach();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bounds span the whole canvas. Preview, marker and spinner are drawn in that order, so
        // the spinner ends up on top.
        bounds.set(0, 0, canvas.getWidth(), canvas.getHeight());
        drawPreview(canvas);
        drawMarker(canvas);
        drawProgress(canvas);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        draweeHolder.onAttach();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        draweeHolder.onDetach();
    }

    public void setPreviewBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            setEffect(previewEffect);
            // Asks ThumbnailUrls for a 200-pixel-wide variant of the base URL. An empty or null
            // base URL leaves the current preview as it is.
            url = ThumbnailUrls.getUrlForWidth(baseUrl, 200, false);
            hasPreview = true;

            // Passes the old controller so Fresco can reuse it. The listener clears and sets the
            // loaded flag that drawPreview and isProgressHidden read.
            draweeHolder.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeHolder.getController())
                    .setUri(url)
                    .setControllerListener(new DraweeImageListener())
                    .build());
            draweeHolder.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            // The preview drawable sends its invalidations to this view, and verifyDrawable
            // accepts them.
            draweeHolder.getTopLevelDrawable().setCallback(this);
        }
    }

    public void setProgressDrawable(Drawable drawable) {
        progressDrawable = drawable;
        // The view becomes the drawable's callback, so level changes and animation frames redraw
        // it.
        drawable.setCallback(this);
    }

    public void setProgressVisible(boolean visible) {
        progressVisible = visible;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepts the preview's top-level drawable and the progress drawable, so their invalidate
        // and schedule requests reach this view.
        return super.verifyDrawable(who) || who.equals(draweeHolder.getTopLevelDrawable()) || who.equals(progressDrawable);
    }

    /**
     * onSubmit clears loaded, which hides both preview and spinner for a new thumbnail.
     * onFinalImageSet sets it and redraws.
     */
    private class DraweeImageListener extends BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {

        @Override
        public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
            loaded = true;
            invalidate();
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
            loaded = false;
        }
    }
}
