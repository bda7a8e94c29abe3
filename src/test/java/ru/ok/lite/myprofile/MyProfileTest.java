/*
 * Opens the main activity on the my-profile tab, signs in, and waits for the user's card and the
 * Friends and Settings tabs, using the text and row helpers from SettingsTest. Native graphics
 * mode makes views really draw, so the avatar's centre pixel can be compared with the seed photo's
 * colour. The friends list is scrolled until four friends have shown, and tapping the last one
 * must start a profile intent. Finally, the test looks for friends.db under the app's data folder,
 * checks that it sits under the files folder, and checks that its friends table has four rows.
 */
package ru.ok.lite.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.profile.UserProfileActivity;

/** The my-profile tab shows the current user's card, the Friends and Settings tabs and the friends list. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProfileTest {

    @Test
    public void theCardTabsAndFriendsShowAndAFriendOpensTheProfile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.MY_PROFILE");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        View root = main.get().getWindow().getDecorView();
        assertTrue("the card and tabs in " + Host.texts(root), Host.waitFor(() -> SettingsTest.text(root, "Sam Carter") != null
                && SettingsTest.text(root, "Friends") != null && SettingsTest.text(root, "Settings") != null));
        // The card: age and city, and the avatar drawn from sam's picture (his photo 3001, in its seed colour).
        assertTrue(Host.texts(root).contains("Age 31, Lisbon"));
        View avatar = main.get().findViewById(ru.ok.lite.hi.R.id.avatar_view);
        // The pixel check is polled because the image loads asynchronously; without native
        // graphics nothing would be drawn to sample.
        assertTrue("the avatar is drawn", Host.waitFor(() -> Host.centreColour(avatar) == Color.parseColor("#4F6D7A")));

        // Friends of the seed user (friends.getDiff + users.getInfo), shown below the card, in the list's order.
        assertTrue("friends in " + Host.texts(root), Host.waitFor(() -> SettingsTest.row(root, "Anna Petrova") != null));
        // By the definition of row, its parent is the RecyclerView, so this cast holds once the
        // wait above has passed.
        RecyclerView list = (RecyclerView) SettingsTest.row(root, "Anna Petrova").getParent();
        for (String name : new String[]{"Ben Ortiz", "Clara Jensen", "David Kim"}) {
            // Each poll scrolls another 100 pixels, so rows below the screen get bound until the
            // name shows. Rows found earlier may be recycled by then.
            assertTrue(name + " in " + Host.texts(list), Host.waitFor(() -> {
                list.scrollBy(0, 100);
                return SettingsTest.row(root, name) != null;
            }));
        }
        // The last row searched for was just found, so it is still bound and can be clicked.
        SettingsTest.row(root, "David Kim").performClick();
        Intent profile = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull(profile);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1005", profile.getStringExtra("profile_id"));

        // The list is kept in friends.db, with the user's data, for offline use.
        Path db;
        // The walk covers the whole data folder. Path.endsWith compares whole name elements, so
        // only a file named exactly friends.db matches.
        try (Stream<Path> files = Files.walk(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir).toPath())) {
            db = files.filter(p -> p.endsWith("friends.db")).findFirst().orElse(null);
        }
        assertNotNull(db);
        assertTrue("kept with the user's data, not in the cache: " + db,
                db.startsWith(RuntimeEnvironment.getApplication().getFilesDir().toPath()));
        SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(db.toString(), null, SQLiteDatabase.OPEN_READONLY);
        // Four rows match the four friends checked above. The database is opened read-only and
        // closed after the count.
        assertEquals(4, DatabaseUtils.queryNumEntries(sqlite, "friends"));
        sqlite.close();
    }
}
