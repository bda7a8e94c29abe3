package ru.ok.lite.discussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.discussions.DiscussionWithComposerActivity;
import ru.ok.lite.likes.LikeTest;
import ru.ok.lite.hi.R;
import ru.ok.ok_widgets.actions.ActionWidgetsTwoLinesView;
import ru.ok.view.emoji.legacy.view.SmileImageView;

/**
 * The comment action of a feed item opens its discussion (header and comments); a typed
 * comment shows at once and is sent, offline it waits, a refused one is marked; the emoji panel inserts smiles.
 */
@RunWith(HostRunner.class)
public class DiscussionTest {
    private static final String POST = "First day of autumn and the city already smells of roasted chestnuts.";

    /** How many comments the server holds for one discussion (the stand-in's state page). */
    private static int serverComments(String id) throws Exception {
        try (InputStream in = new URL(System.getProperty("ok.server.url") + "/_stub/state").openStream()) {
            String json = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            return new JSONObject(json).getJSONObject("comments").optInt(id);
        }
    }

    private static String shown(ActivityController<?> screen) {
        return String.join("\n", Host.texts(screen.get().getWindow().getDecorView()));
    }

    @Test
    public void theCommentActionOpensTheDiscussionAndATypedCommentIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        assertTrue(Host.waitFor(() -> Host.findView(main.get().getWindow().getDecorView(),
                ActionWidgetsTwoLinesView.class) != null && shown(main).contains(POST)));
        Host.findView(main.get().getWindow().getDecorView(), ActionWidgetsTwoLinesView.class)
                .findViewById(R.id.comment_action).performClick();

        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull("the comment action opens a screen", started);
        assertEquals(DiscussionWithComposerActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<DiscussionWithComposerActivity> discussion =
                Robolectric.buildActivity(DiscussionWithComposerActivity.class, started).setup();
        RecyclerView list = Host.findView(discussion.get().findViewById(R.id.discussion_frame), RecyclerView.class);
        assertTrue("header and comments show", Host.waitFor(() -> listTexts(list).contains(POST)
                && listTexts(list).contains("Chestnut season is the best season.")
                && listTexts(list).contains("Where did you buy them?")));

        EditText text = discussion.get().findViewById(R.id.new_message_text);
        View send = discussion.get().findViewById(R.id.send_button);
        assertFalse("Send is off while the text is empty", send.isEnabled());
        text.setText("Roasting my own this weekend.");
        assertTrue(send.isEnabled());
        send.performClick();
        assertTrue("the comment reaches the server", Host.waitFor(() -> serverComments("7001") == 5));
        assertTrue("and shows as sent", Host.waitFor(() -> statusIcon(row(list, "Roasting my own this weekend.")) == 0));

        // Offline the comment shows at once marked as sending, and is sent when the device is online again.
        LikeTest.setOnline(false);
        text.setText("See you at the market.");
        send.performClick();
        Host.settle(500);
        assertEquals(R.drawable.ic_msg_send, statusIcon(row(list, "See you at the market.")));
        assertEquals(5, serverComments("7001"));
        LikeTest.setOnline(true);
        assertTrue("the kept comment is sent", Host.waitFor(() -> serverComments("7001") == 6));
        assertTrue(Host.waitFor(() -> statusIcon(row(list, "See you at the market.")) == 0));

        // A comment the server refuses (blank text) shows the error mark.
        text.setText("   ");
        send.performClick();
        assertTrue("the refused comment shows the error mark",
                Host.waitFor(() -> statusIcon(row(list, "   ")) == R.drawable.ic_msg_error));
        assertEquals(6, serverComments("7001"));

        // The emoji panel opens from the composer and a tap on a smile puts it into the text.
        text.setText("");
        discussion.get().findViewById(R.id.btn_add_smile).performClick();
        Host.settle(200);
        Host.findView(discussion.get().getWindow().getDecorView(), SmileImageView.class).performClick();
        assertTrue("a smile is inserted", text.getText().length() > 0 && send.isEnabled());
    }

    /** The drawable of the row's sync mark (ic_msg_send or ic_msg_error), 0 without one, -1 without the row. */
    private static int statusIcon(View row) {
        if (row == null) {
            return -1;
        }
        View icon = row.findViewById(R.id.icon_sync_state);
        if (icon == null || icon.getVisibility() != View.VISIBLE) {
            return 0;
        }
        return shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    /** Every text of the list, scrolled from top to bottom. */
    private static String listTexts(RecyclerView list) throws Exception {
        StringBuilder out = new StringBuilder();
        list.scrollToPosition(0);
        Host.settle(20);
        for (int step = 0; step < 30; step++) {
            out.append(String.join("\n", Host.texts(list))).append('\n');
            if (!list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            Host.settle(20);
        }
        return out.toString();
    }

    /** The shown row of the list that holds the text, after scrolling to the bottom. */
    private static View row(RecyclerView list, String text) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle(20);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
