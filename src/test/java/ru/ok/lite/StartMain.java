package ru.ok.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import ru.ok.oauthweb.OkOAuthLoginActivity;

/**
 * The start command (README): launches MainActivityHi under Robolectric against the stand-in server,
 * with the launch action of -Dstart.action (MY_PROFILE, STREAM or FEEDBACK); signed out it shows the web
 * login, with -Dstart.signedIn=true it signs in on that page first. Prints the texts the screen shows and
 * writes target/start.png. Not one of the tests: surefire runs it only when asked by name.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) {
            intent.setAction("ru.ok.lite.hi." + action);
        }
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Activity shown = main.get();
        if (Boolean.getBoolean("start.signedIn")) {
            Host.signInOnWebPage(main, "sam", "secret1");
            Host.settle(3000);
            // The account's language recreates the main screen after the sign-in: show the one that is there now.
            shown = main.get();
        } else {
            Host.settle(2000);
            ShadowActivity.IntentForResult login = shadowOf(main.get()).getNextStartedActivityForResult();
            if (login != null) {
                shown = Robolectric.buildActivity(OkOAuthLoginActivity.class, login.intent).setup().get();
                Host.settle(1000);
            }
        }
        System.out.println("screen: " + shown.getClass().getName());
        for (String text : Host.texts(shown.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        Host.png(shown, new File("target/start.png"));
        System.out.println("picture: target/start.png");
    }
}
