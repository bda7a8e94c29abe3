package ru.ok.view.emoji.legacy.di;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.facebook.common.g.h;
import com.facebook.common.g.j;

import java.io.IOException;
import java.util.concurrent.Executor;

import ru.ok.resource2.UriResolver;
import ru.ok.logging.Logger;
import ru.ok.view.emoji.legacy.utils.DrawableLoader;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.widgets.MaterialProgressImageView;

/**
 * Builds the EmojiLoader that fetches smiles through the com.facebook image pipeline.
 */
public class EmojiModule {
    public EmojiModule() {
    }

    /**
     * Each call returns a new loader. The executor both receives pipeline results and runs runOnUi
     * work.
     */
    public EmojiLoader createLoader(final UriResolver api, final Application application, final Executor executor) {
        return new EmojiLoader() {
            @Override
            public void loadSmile(final String url, final int code, int priority, final LoadCallback callback, String type) {
                // The url goes through the resolver before the request is built, but callbacks
                // still report the original url string.
                Uri uri = api.resolve(Uri.parse(url));
                com.facebook.imagepipeline.d.d_2 prio = com.facebook.imagepipeline.d.d_2.LOW;
                // -10 maps to high and -5 to medium priority, anything else stays low.
                if (priority == -10) {
                    prio = com.facebook.imagepipeline.d.d_2.HIGH;
                } else if (priority == -5) {
                    prio = com.facebook.imagepipeline.d.d_2.MEDIUM;
                }
                final com.facebook.imagepipeline.m.b_2 request = com.facebook.imagepipeline.m.c_2.a(uri)
                        .a(prio)
                        .o();
                // Apart from d, each handler below ends in callback.onLoaded with the original url
                // and code. A null drawable stands for no image.
                com.facebook.drawee.a.a.b_2.c().b(request, null).a(new com.facebook.c.e<com.facebook.common.h.a_2<h>>() {

                    @Override
                    public void c(com.facebook.c.c_2<com.facebook.common.h.a_2<h>> dataSource) {
                        callback.onLoaded(url, code, null);
                    }

                    @Override
                    public void d(com.facebook.c.c_2<com.facebook.common.h.a_2<h>> dataSource) {

                    }

                    @Override
                    public void a(com.facebook.c.c_2<com.facebook.common.h.a_2<h>> dataSource) {
                        // A null result falls through to reporting a null drawable.
                        final com.facebook.common.h.a_2<h> result = dataSource.d();
                        if (result != null) {
                            try {
                                Drawable emoji = DrawableLoader.load(application.getResources(),
                                        new j(result.a()));
                                callback.onLoaded(url, code, emoji);
                                // The finally block still runs on this return, so a_2.c is applied
                                // to the result on success and on failure alike.
                                return;
                            } catch (IOException e) {
                                // A decode failure is only logged. The line after the try then
                                // reports a null drawable.
                                Logger.error("Emoji", e.getMessage(), e);
                            } finally {
                                com.facebook.common.h.a_2.c(result);
                            }
                        }
                        callback.onLoaded(url, code, null);
                    }

                    @Override
                    public void b(com.facebook.c.c_2<com.facebook.common.h.a_2<h>> dataSource) {
                        callback.onLoaded(url, code, null);
                    }
                }, executor);
            }

            @Override
            public String getSmileCode(int code) {
                // The code is used as a string resource id of the application.
                return application.getString(code);
            }

            @Override
            public View createView(Context context) {
                return new MaterialProgressImageView(context);
            }

            @Override
            public void runOnUi(Runnable runnable, boolean delayed) {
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
