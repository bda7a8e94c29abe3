package ru.ok.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import ru.ok.oauthweb.OkOAuthLoginActivity;

/** What the host does around the program in tests and the start command: wait, read and photograph the screen. */
public final class Host {
    private Host() {
    }

    /** Lets the main looper and the program's own threads run until the condition holds (15 s at most). */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * Signs in the way a person would on the web login page that MainActivityHi opens: the login
     * activity's WebView has been asked for the sign-in page; the host's browser posts the form to
     * the stand-in server and hands the redirect it answers with back to the WebView's client.
     * A null password presses Cancel. Returns the login activity's controller, destroyed, with its result delivered to main.
     */
    public static ActivityController<OkOAuthLoginActivity> signInOnWebPage(ActivityController<MainActivityHi> main,
                                                                           String login, String password) throws Exception {
        return signInOnWebPage(main, loginScreen(main), login, password);
    }

    /** The login screen that MainActivityHi starts, shown; its WebView has been asked for the sign-in page. */
    public static ActivityController<OkOAuthLoginActivity> loginScreen(ActivityController<MainActivityHi> main) throws Exception {
        // What the system does at process start and Robolectric leaves until first use: create the manifest's
        // providers, ProcessLifecycleOwner's initializer among them (the re-login observes under that owner).
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("ru.ok.lite.hi.lifecycle-process").close();
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivityForResult() != null);
        return Robolectric.buildActivity(OkOAuthLoginActivity.class,
                shadowOf(main.get()).peekNextStartedActivityForResult().intent).setup();
    }

    /** Signs in on the given login screen, as above. */
    public static ActivityController<OkOAuthLoginActivity> signInOnWebPage(ActivityController<MainActivityHi> main,
            ActivityController<OkOAuthLoginActivity> loginScreen, String login, String password) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        WebView webView = findView(loginScreen.get().getWindow().getDecorView(), WebView.class);
        HttpURLConnection form = postSignInForm(shadowOf(webView).getLastLoadedUrl(),
                password == null ? "action=cancel" : "action=login&login=" + login + "&password=" + password);
        String redirect = form.getHeaderField("Location");
        form.disconnect();
        if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect)) {
            webView.loadUrl(redirect);
        }
        ShadowActivity loginShadow = shadowOf(loginScreen.get());
        main.pause().stop();
        shadowOf(main.get()).receiveResult(started.intent, loginShadow.getResultCode(), loginShadow.getResultIntent());
        // The system destroys the finished login screen (else the locale that settings.get brings recreates it too).
        loginScreen.pause().stop().destroy();
        main.start().resume();
        settle(500);
        return loginScreen;
    }

    /** The host's browser posts the sign-in page's form with the given fields; the answer is not followed. */
    public static HttpURLConnection postSignInForm(String page, String fields) throws IOException {
        HttpURLConnection form = (HttpURLConnection) new URL(page).openConnection();
        form.setInstanceFollowRedirects(false);
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write(fields.getBytes("UTF-8"));
        }
        form.getResponseCode();
        return form;
    }

    /** The first view of the given class under root, or null. */
    public static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the program run for the given time, the main looper idled in small steps. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The texts of the shown text views, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void png(Activity activity, File file) throws IOException {
        Bitmap bitmap = drawn(activity.getWindow().getDecorView());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The colour that the view draws at its centre. */
    public static int centreColour(View view) {
        Bitmap bitmap = drawn(view);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** What the view draws, at its size. */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The stored session key (SessionKeyConverter's entry in auth_store's au_session set), or null. */
    public static String storedSessionKey() {
        Set<String> session = RuntimeEnvironment.getApplication()
                .getSharedPreferences("auth_store", Context.MODE_PRIVATE).getStringSet("au_session", null);
        for (String entry : session != null ? session : Collections.<String>emptySet()) {
            if (entry.startsWith("au_session_key=")) {
                return entry.substring("au_session_key=".length());
            }
        }
        return null;
    }

    /** A shown fragment that refreshes on a pull (the feed), or null. */
    public static SwipeRefreshLayout.OnRefreshListener refreshable(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                if (fragment instanceof SwipeRefreshLayout.OnRefreshListener && fragment.getView() != null) {
                    return (SwipeRefreshLayout.OnRefreshListener) fragment;
                }
                SwipeRefreshLayout.OnRefreshListener inner = refreshable(fragment.getChildFragmentManager());
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
