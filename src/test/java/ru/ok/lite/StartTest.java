package ru.ok.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import ru.ok.oauthweb.OkOAuthLoginActivity;

@RunWith(HostRunner.class)
public class StartTest {

    private static ActivityController<MainActivityHi> launch(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        if (action != null) {
            intent.setAction("ru.ok.lite.hi." + action);
        }
        return Robolectric.buildActivity(MainActivityHi.class, intent).setup();
    }

    @Test
    public void signedOutTheLoginGateOpensTheWebLogin() throws Exception {
        ActivityController<MainActivityHi> main = launch(null);
        assertTrue(Host.waitFor(() -> shadowOf(main.get()).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadowOf(main.get()).peekNextStartedActivityForResult();
        assertEquals(OkOAuthLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNotNull(started.intent.getStringExtra("ok_app_id"));
    }
}
