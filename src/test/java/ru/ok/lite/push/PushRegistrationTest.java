/*
 * Verifies push registration after sign-in. The app must have initialised Firebase with its
 * configured options. Each token refresh must end with the token registered on the test server for
 * the signed-in user and saved in the app's firebase_token preferences. newToken writes the token
 * into the instance-id preferences store and then calls the app's
 * FirebaseInstanceIdService.onTokenRefresh, so the app gets the token from that store.
 * registration reads the server's state dump and picks that token's record.
 */
package ru.ok.lite.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Metadata;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.data.push.firebase.FirebaseInstanceIdService;
import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;

/** Signed in, Firebase is set up with the app's options, and each new token is subscribed (push.subscribe). */
@RunWith(HostRunner.class)
public class PushRegistrationTest {

    /** What the stand-in server keeps for a device token: {uid, device_ver}, or null. */
    private static JSONObject registration(String token) throws Exception {
        try (InputStream in = new URL(System.getProperty("ok.server.url") + "/_stub/state").openStream()) {
            String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // optJSONObject gives null for a token not yet registered, which the wait below treats
            // as "not yet"; a state with no push_registrations object would throw instead.
            return new JSONObject(json).getJSONObject("push_registrations").optJSONObject(token);
        }
    }

    /** The host's part: Firebase got a token from its servers, kept it in its store and tells the app's service. */
    private static void newToken(Application app, String token) throws Exception {
        FirebaseInstanceId.getInstance();
        // The entry holds the token stamped with the current app version code and the current
        // time.
        String entry = new JSONObject().put("token", token).put("appVersion", new Metadata(app).getAppVersionCode())
                .put("timestamp", System.currentTimeMillis()).toString();
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + Metadata.getDefaultSenderId(FirebaseApp.getInstance()) + "|*", entry).commit();
        // A fresh service instance is built for each token, and onTokenRefresh runs on the test
        // thread; the app's reaction may complete later, hence the wait in the test.
        Robolectric.buildService(FirebaseInstanceIdService.class).create().get().onTokenRefresh();
    }

    @Test
    public void eachNewTokenIsSubscribedForTheSignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        // The wait gives the app time to initialise Firebase after sign-in before its options are
        // read.
        assertTrue(Host.waitFor(() -> !FirebaseApp.getApps(app).isEmpty()));
        FirebaseOptions options = FirebaseApp.getInstance().getOptions();
        assertTrue(options.getApplicationId(), options.getApplicationId().endsWith("YOUR_FIREBASE_APPLICATION_ID"));
        assertTrue(options.getApiKey(), options.getApiKey().contains("YOUR_FIREBASE_API_KEY"));
        assertEquals("YOUR_FIREBASE_PROJECT_ID", options.getProjectId());

        SharedPreferences kept = app.getSharedPreferences("firebase_token", Context.MODE_PRIVATE);
        // Two tokens in turn: each must get its own server record, and the second must replace the
        // first in the kept preferences.
        for (String token : new String[] {"token-one", "token-two"}) {
            newToken(app, token);
            // Both the server record and the kept token must match before the loop moves on, so a
            // late write of the first token is not taken for the second.
            assertTrue(token, Host.waitFor(() -> registration(token) != null && token.equals(kept.getString("token", null))));
            assertEquals("1001", registration(token).getString("uid"));
            // The server record also carries the device version the app sent, 1.0.2.
            assertEquals("1.0.2", registration(token).getString("device_ver"));
            assertEquals("1001", kept.getString("uid", null));
        }
    }
}
