/*
 * Reuses the LikeTest helpers to like the first post, then taps its like count and checks the
 * intent that is started: the target class, a LikeInfo extra with the post's like id, and the
 * signed-in user's id. Robolectric only records that intent, so the test builds the likers
 * activity from it itself. It then waits for the seed likers, checks the row count and order, and
 * taps a row to check the profile intent it starts.
 */
package ru.ok.lite.likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.hi.R;
import ru.ok.lite.reactions.UsersLikedActivityHi;
import ru.ok.ok_widgets.actions.ActionWidgetsTwoLinesView;

/** A tap on a feed item's like count lists the users who liked it (like.getInfo), the signed-in user first;
 * a tap on one opens the user's profile. */
@RunWith(HostRunner.class)
public class UsersLikedTest {

    @Test
    public void theLikeCountOpensTheListOfLikers() throws Exception {
        ActivityController<MainActivityHi> main = LikeTest.launchFeed();
        ActionWidgetsTwoLinesView actions = LikeTest.firstPostActions(main);
        actions.findViewById(R.id.like_action).performClick();
        // Waiting for the server keeps the new like from racing the list request, so the signed-in
        // user is among the fetched likers.
        assertTrue(Host.waitFor(() -> LikeTest.likers("media_topic:7001").contains("1001")));
        actions.findViewById(R.id.like_count).performClick();

        // getNextStartedActivity returns the recorded intent and removes it from the queue, so a
        // second call would not see it again.
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull("the like count opens a screen", started);
        assertEquals(UsersLikedActivityHi.class.getName(), started.getComponent().getClassName());
        LikeInfo likeInfo = started.getParcelableExtra("like_info");
        assertEquals("media_topic:7001", likeInfo.likeId);
        assertEquals("1001", started.getStringExtra("auth_user_id"));

        ActivityController<UsersLikedActivityHi> likers =
                Robolectric.buildActivity(UsersLikedActivityHi.class, started).setup();
        assertTrue("the seed's likers of topic 7001 are listed", Host.waitFor(() -> {
            String shown = String.join("\n", Host.texts(likers.get().getWindow().getDecorView()));
            return shown.contains("Anna Petrova") && shown.contains("Ben Ortiz");
        }));
        RecyclerView list = Host.findView(likers.get().getWindow().getDecorView(), RecyclerView.class);
        // Each liker once: sam, who has just liked it, first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Host.texts(list.getChildAt(0)).contains("Sam Carter"));

        // Then the newest like first: a tap on Ben Ortiz (1003) opens his profile.
        list.getChildAt(1).performClick();
        Intent profile = shadowOf(likers.get()).getNextStartedActivity();
        assertNotNull("a tap on a liker opens a screen", profile);
        assertEquals("ru.ok.lite.profile.UserProfileActivity", profile.getComponent().getClassName());
        assertEquals("1003", profile.getStringExtra("profile_id"));
    }
}
