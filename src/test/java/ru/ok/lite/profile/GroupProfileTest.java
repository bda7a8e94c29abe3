/*
 * Tests the group profile end to end: the UserProfileTest helpers sign in, open the feed and tap a
 * group's post header, and the captured intent is then launched as GroupProfileActivity. The test
 * waits for the group's info and feed to render, then toggles the subscription twice. Each toggle
 * is checked three ways: the toast, the button label and the server's state dump. The two clicks
 * must run in this order, unsubscribe first and then subscribe back.
 */
package ru.ok.lite.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.ok.lite.profile.UserProfileTest.find;
import static ru.ok.lite.profile.UserProfileTest.text;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;

/** A group's tap in the feed opens GroupProfileActivity: group.getInfo, stream.isSubscribed, the group feed. */
@RunWith(HostRunner.class)
public class GroupProfileTest {

    @Test
    public void theGroupsProfileShowsItsInfoAndFeedAndSubscriptionFlips() throws Exception {
        Intent started = UserProfileTest.tapAuthorInFeed(UserProfileTest.signedInFeed(), "Lisbon Photo Walks");
        assertEquals(GroupProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5001", started.getStringExtra("profile_id"));
        ActivityController<GroupProfileActivity> profile = Robolectric.buildActivity(GroupProfileActivity.class, started).setup();
        View screen = profile.get().getWindow().getDecorView();
        // Waiting on a feed post's text means the group feed has loaded; the info texts are then
        // checked once, with no wait of their own.
        assertTrue(Host.waitFor(() -> Host.texts(screen).contains("Photos from walk #12 are up.")));
        assertTrue(Host.texts(screen).containsAll(Arrays.asList("Lisbon Photo Walks",
                "Weekend photo walks through the old town.", "You are subscribed")));
        assertFalse("groups have no Message", Host.texts(screen).contains("Message"));

        find(screen, text("You are subscribed")).performClick();
        assertTrue(Host.waitFor(() -> "Subscription settings changed".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Host.waitFor(() -> find(screen, text("Subscribe")) != null));
        // The server state is returned as one text, so a substring check tells whether the group's
        // subscription record is gone.
        assertFalse(UserProfileTest.serverState().contains("group:5001"));

        // Both toggles show the same toast text, so the history is cleared to make the next wait
        // see only the second toast, not the first.
        ShadowToast.reset();
        find(screen, text("Subscribe")).performClick();
        assertTrue(Host.waitFor(() -> "Subscription settings changed".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Host.waitFor(() -> find(screen, text("You are subscribed")) != null));
        assertTrue(UserProfileTest.serverState().contains("group:5001"));
    }
}
