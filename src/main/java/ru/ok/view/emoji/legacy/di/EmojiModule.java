/*
 * Builds the EmojiLoader that the dependency graph hands out. loadSmile resolves the url through
 * UriResolver and maps the numeric priority to a Fresco request priority. It then fetches the
 * encoded image bytes from Fresco's image pipeline, and the subscriber callbacks are delivered on
 * the given executor. The bytes are decoded through DrawableLoader and reported through the
 * LoadCallback together with the requested url and code. The same executor also runs whatever
 * runOnUi receives.
 */
package ru.ok.view.emoji.legacy.di;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;

import java.io.IOException;
import java.util.concurrent.Executor;

import ru.ok.resource2.UriResolver;
import ru.ok.logging.Logger;
import ru.ok.view.emoji.legacy.utils.DrawableLoader;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.widgets.MaterialProgressImageView;

public class EmojiModule {
    public EmojiModule() {
    }

    /**
     * The returned anonymous loader captures all three arguments, and createLoader itself starts
     * no work.
     */
    public EmojiLoader createLoader(final UriResolver api, final Application application, final Executor executor) {
        return new EmojiLoader() {
            @Override
            public void loadSmile(final String url, final int code, int priority, final LoadCallback callback, String type) {
                // The resolved Uri is used only for fetching, while every callback reports the url
                // as it was passed in, so callers can match results by their own key.
                Uri uri = api.resolve(Uri.parse(url));
                com.facebook.imagepipeline.common.Priority prio = com.facebook.imagepipeline.common.Priority.LOW;
                // -10 maps to high and -5 to medium priority, anything else stays low.
                if (priority == -10) {
                    prio = com.facebook.imagepipeline.common.Priority.HIGH;
                } else if (priority == -5) {
                    prio = com.facebook.imagepipeline.common.Priority.MEDIUM;
                }
                final com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                        .setRequestPriority(prio)
                        .build();
                // Apart from onProgressUpdate, each handler below ends in callback.onLoaded with
                // the original url and code. A null drawable stands for no image.
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchEncodedImage(request, null).subscribe(new DataSubscriber<CloseableReference<PooledByteBuffer>>() {

                    @Override
                    public void onCancellation(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        // The data source is closed before the null result is reported.
                        dataSource.close();
                        callback.onLoaded(url, code, null);
                    }

                    @Override
                    public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

                    }

                    @Override
                    public void onNewResult(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        // The source is closed only once it reports finished, so a source that is
                        // not finished stays open for later results.
                        final CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                        if (dataSource.isFinished()) {
                            dataSource.close();
                        }
                        if (result != null) {
                            try {
                                // The stream reads straight from the pooled buffer, so decoding
                                // has to finish before closeSafely releases the buffer in the
                                // finally block.
                                Drawable emoji = DrawableLoader.load(application.getResources(),
                                        new PooledByteBufferInputStream(result.get()));
                                callback.onLoaded(url, code, emoji);
                                // The finally block still runs on this return, so closeSafely is
                                // applied to the result on success and on failure alike.
                                return;
                            } catch (IOException e) {
                                // The decode error is logged, and control falls through to the
                                // null callback below.
                                Logger.error("Emoji", e.getMessage(), e);
                            } finally {
                                CloseableReference.closeSafely(result);
                            }
                        }
                        // Reached when the result is null or when decoding threw.
                        callback.onLoaded(url, code, null);
                    }

                    @Override
                    public void onFailure(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        dataSource.close();
                        callback.onLoaded(url, code, null);
                    }
                }, executor);
            }

            @Override
            public String getSmileCode(int code) {
                // code is an Android string resource id, and an unknown id makes getString throw
                // Resources.NotFoundException.
                return application.getString(code);
            }

            @Override
            public View createView(Context context) {
                // Each call creates a new view for the given context.
                return new MaterialProgressImageView(context);
            }

            @Override
            public void runOnUi(Runnable runnable, boolean delayed) {
                // The delayed flag is not read. The runnable goes to the same executor that
                // receives the image callbacks.
                executor.execute(runnable);
            }

            @Override
            public void logEvent(String eventName, String... params) {

            }

            @Override
            public Drawable wrapDrawable(Drawable inner) {
                return null;
            }
        };
    }
}
