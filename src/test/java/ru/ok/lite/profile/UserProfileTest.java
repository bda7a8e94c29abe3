/*
 * Tests the user profile screen reached by tapping a feed author, and hosts helpers that
 * GroupProfileTest reuses. find walks the shown view tree depth first, and text builds an
 * exact-text matcher. signedInFeed opens the main activity on the feed action and signs in,
 * tapAuthorInFeed scrolls to an author's post header and returns the intent it started, and
 * serverState reads the server's state dump. Before the profile launches, the test registers apps
 * with the shadow package manager so that the Message and Full profile buttons resolve as on a
 * device. Its checks then run in sequence on one screen, with a failure armed on the server before
 * the second subscribe.
 */
package ru.ok.lite.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URL;
import java.util.Scanner;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.render.stream.view.widgets.FeedHeaderView;

/** An author's tap in the feed opens UserProfileActivity: header, subscription, Message, Full profile, feed. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserProfileTest {

    /** The first shown view under view that matches. */
    static View find(View view, Predicate<View> match) {
        // A view that is not shown prunes its whole subtree, so hidden layers and detached rows
        // never match even if their text would.
        if (!view.isShown()) {
            return null;
        }
        // The walk is pre-order: a matching parent is returned before any of its children is
        // visited.
        if (match.test(view)) {
            return view;
        }
        // The ViewGroup check is folded into the loop condition, so leaf views run zero
        // iterations; children are searched in index order, and the first hit ends the search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Predicate<View> text(String text) {
        // Only a TextView whose whole text equals the string matches; a difference in case or
        // spacing does not, and styled text is compared by its plain string.
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    /** Signs in as sam on the feed tab. */
    static ActivityController<MainActivityHi> signedInFeed() throws Exception {
        // The action is set before setup, so the activity sees it in its first lifecycle pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class).setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        return main;
    }

    /** Scrolls the feed to the post header naming the author and taps it; returns the started intent. */
    static Intent tapAuthorInFeed(ActivityController<MainActivityHi> main, String author) throws Exception {
        View root = main.get().getWindow().getDecorView();
        // The feed is taken to be the first shown RecyclerView with more than two texts, which
        // skips lists that are still empty. The same predicate is run again below to get the view
        // itself, since waitFor only yields a boolean.
        assertTrue(Host.waitFor(() -> find(root, v -> v instanceof RecyclerView && Host.texts(v).size() > 2) != null));
        RecyclerView feed = (RecyclerView) find(root, v -> v instanceof RecyclerView && Host.texts(v).size() > 2);
        // Starting from the top makes the search independent of where an earlier call left the
        // list, as with the second author lookup in the test.
        feed.scrollToPosition(0);
        Host.settle(50);
        Predicate<View> header = v -> v instanceof FeedHeaderView && Host.texts(v).contains(author);
        // Each step scrolls half a screen, for up to 60 steps, and stops as soon as the header is
        // shown; if it never is, find returns null and the click below throws.
        for (int step = 0; step < 60 && find(root, header) == null; step++) {
            feed.scrollBy(0, feed.getHeight() / 2);
            Host.settle(50);
        }
        find(root, header).performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the activity's shadow and the caller builds the next activity itself.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    static String serverState() throws Exception {
        // The \A delimiter makes next return the whole stream as one token; an empty response
        // would make next throw.
        try (Scanner in = new Scanner(new URL(System.getProperty("ok.server.url") + "/_stub/state").openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void theAuthorsProfileShowsHeaderAndFeedAndItsActionsWork() throws Exception {
        ActivityController<MainActivityHi> main = signedInFeed();
        Intent started = tapAuthorInFeed(main, "Ben Ortiz");
        assertEquals(UserProfileActivity.class.getName(), started.getComponent().getClassName());
        // profile_id carries the tapped author and auth_user_id the signed-in user, both as string
        // ids.
        assertEquals("1003", started.getStringExtra("profile_id"));
        assertEquals("1001", started.getStringExtra("auth_user_id"));

        // The full app is on the device and opens its https links; the messenger app is not.
        ComponentName fullApp = new ComponentName("ru.ok.android", "ru.ok.android.LinkActivity");
        // Registering the component together with a VIEW/DEFAULT/https filter makes https links
        // resolve to it, which the Full profile check depends on later.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(fullApp);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        packages.addIntentFilterForActivity(fullApp, links);

        ActivityController<UserProfileActivity> profile = Robolectric.buildActivity(UserProfileActivity.class, started).setup();
        View screen = profile.get().getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Host.texts(screen).contains("Full profile")));
        assertTrue(Host.texts(screen).containsAll(java.util.Arrays.asList("Ben Ortiz", "35 years, Madrid", "Message", "You are subscribed")));
        // The header's buttons fit the row: each lies within it, and each word of theirs within the button.
        for (int id : new int[]{ru.ok.lite.hi.R.id.btn_message, ru.ok.lite.hi.R.id.btn_subscribe, ru.ok.lite.hi.R.id.btn_home}) {
            TextView button = screen.findViewById(id);
            // A right edge within the parent's width means the button is not pushed out of its
            // row.
            assertTrue(button.getRight() <= ((View) button.getParent()).getWidth());
            // Each word is measured upper-cased against the text width left inside the padding, so
            // a failure names the word that would not fit on one line.
            for (String word : button.getText().toString().toUpperCase().split(" ")) {
                assertTrue(word + " fits", button.getPaint().measureText(word)
                        <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
            }
        }
        RecyclerView list = (RecyclerView) find(screen, v -> v instanceof RecyclerView);
        // Half a screen down brings a feed post into view; scrolling back a full height returns to
        // the header, so that find, which skips views that aren't shown, can reach the buttons.
        list.scrollBy(0, list.getHeight() / 2);
        assertTrue(Host.waitFor(() -> Host.texts(screen).contains("Good read on analog synth restoration.")));
        list.scrollBy(0, -list.getHeight());
        Host.settle(100);

        // Unsubscribe: stream.unsubscribe, its toast, the button flips.
        find(screen, text("You are subscribed")).performClick();
        assertTrue(Host.waitFor(() -> "Subscription settings changed".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Host.waitFor(() -> find(screen, text("Subscribe")) != null));
        // This is read right after the label flips, so the server must already hold the
        // unsubscribe by the time the UI shows it.
        assertFalse(serverState().contains("user:1003"));

        // The stand-in refuses stream.subscribe: the error toast, the button stays.
        new URL(System.getProperty("ok.server.url") + "/_stub/fail?method=stream.subscribe&code=1").openStream().close();
        find(screen, text("Subscribe")).performClick();
        assertTrue(Host.waitFor(() -> "Could not change the subscription".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(find(screen, text("Subscribe")) != null);

        // Message: the messenger isn't installed, so its store page opens.
        find(screen, text("Message")).performClick();
        Intent store = shadowOf(profile.get()).getNextStartedActivity();
        // With no activity for the messenger package, the app opens the store details URI and
        // passes its own package as referrer.
        assertEquals("market://details?id=ru.ok.messages&referrer=ru.ok.lite.hi", store.getDataString());
        // Once the messenger is installed, Message opens its launch screen.
        ComponentName messenger = new ComponentName("ru.ok.messages", "ru.ok.messages.MainActivity");
        // A MAIN/LAUNCHER filter is what lets the package's launch intent resolve, so the second
        // tap now reaches the messenger.
        packages.addActivityIfNotPresent(messenger);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(messenger, launcher);
        find(screen, text("Message")).performClick();
        assertEquals(messenger, shadowOf(profile.get()).getNextStartedActivity().getComponent());

        // Full profile: the full app's profile link, in the full app.
        find(screen, text("Full profile")).performClick();
        Intent full = shadowOf(profile.get()).getNextStartedActivity();
        // The link is built from the profile id 1003 and is sent explicitly to the component
        // registered earlier for https links.
        assertEquals("https://social.example/profile/1003", full.getDataString());
        assertEquals(fullApp, full.getComponent());

        // The avatar of a user with a main photo (sam's own, 3001) opens it in the photo viewer.
        ActivityController<UserProfileActivity> own = Robolectric.buildActivity(UserProfileActivity.class,
                tapAuthorInFeed(main, "Sam Carter")).setup();
        View ownScreen = own.get().getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Host.texts(ownScreen).contains("Age 31, Lisbon")));
        // The avatar is found by its id rather than by text. The started intent carries the main
        // photo's id in a parcelable AlbumImageOptions under photo-args.
        find(ownScreen, v -> v.getId() == ru.ok.lite.hi.R.id.avatar_view).performClick();
        Intent photo = shadowOf(own.get()).getNextStartedActivity();
        assertEquals(ru.ok.lite.photo.PhotoLayerActivityHi.class.getName(), photo.getComponent().getClassName());
        assertEquals("3001", ((ru.ok.model.photo.AlbumImageOptions) photo.getParcelableExtra("photo-args")).photoId);
    }
}
