/*
 * Clears and sets WebView cookies through the shared CookieManager, choosing the persistence step
 * by SDK level. On Lollipop and newer, removal and storage go straight through CookieManager, and
 * setCookies ends with flush. On older levels a CookieSyncManager is created and sync is called;
 * when clearing, that sync runs on AsyncTask's thread pool. Each SDK-specific call sits in its own
 * small method so the version check stays in the public callers.
 */
package ru.ok.cookie;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public final class CookieUtils {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void removeAllCookies2() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            removeAllCookies2();
        } else {
            clearCookiesLegacy(context);
        }
    }
    
    public static void setCookies(Context context, CookieEntry[] cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Accepting cookies is switched on before the loop so the setCookie calls below are kept.
        cookieManager.setAcceptCookie(true);
        for (CookieEntry entry : cookies) {
            // Each entry becomes one "name=value" string for its URL; for example, name sid with
            // value abc gives sid=abc. An empty array skips the loop but still reaches the flush
            // or sync below.
            cookieManager.setCookie(entry.getUrl(), entry.getName() + "=" + entry.getValue());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flushCookies(cookieManager);
        } else {
            syncCookies(context);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void flushCookies(CookieManager cookieManager) {
        cookieManager.flush();
    }

    private static void syncCookies(Context context) {
        CookieSyncManager.createInstance(context).sync();
    }

    private static void clearCookiesLegacy(Context context) {
        // The sync manager is created before removeAllCookie; only the later sync call is moved to
        // a background thread.
        final CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {
                cookieSyncManager.sync();
            }
        });
    }

}
