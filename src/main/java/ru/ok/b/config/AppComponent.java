/*
 * Declares the app-wide dependencies as abstract getters and exposes one shared instance, built
 * lazily through a static factory that must be assigned before first use.
 */
package ru.ok.b.config;

import io.reactivex.Scheduler;

import ru.ok.auth.AuthManager;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.resource2.UriResolver;

public abstract class AppComponent {
    public static AppComponentFactory factory;

    public abstract LikeInfoRepository getRouter();

    public abstract UriResolver getSettings();

    public abstract AuthManager getImageLoader();

    public abstract ConnectivityProvider getConnectivityProvider();

    public abstract Scheduler getScheduler();

    public static final class Holder {
        /**
         * The JVM runs this initializer on the first access to Holder, so factory must be set
         * before then; a null factory makes that first access fail with
         * ExceptionInInitializerError.
         */
        public static final AppComponent instance = factory.create();
    }
}
