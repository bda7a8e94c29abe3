/*
 * Launches the main screen with the FEEDBACK launch action and signs in on the web login. It then
 * checks that the pager opens on the tab the action names and that the profile button moves it to
 * the first page.
 */
package ru.ok.lite;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.hi.R;

/** Apart from StartTest: the program keeps its graph in static state, and surefire gives each test class its own JVM. */
@RunWith(HostRunner.class)
public class MainTabsTest {

    /**
     * A non-null action gets the "ru.ok.lite.hi." prefix, so "FEEDBACK" becomes
     * "ru.ok.lite.hi.FEEDBACK". A null action leaves the intent without one. setup() takes the
     * activity through create, start and resume.
     */
    private static ActivityController<MainActivityHi> launch(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        if (action != null) {
            intent.setAction("ru.ok.lite.hi." + action);
        }
        return Robolectric.buildActivity(MainActivityHi.class, intent).setup();
    }

    @Test
    public void theLaunchActionPicksTheTabAndATapSwitchesIt() throws Exception {
        ActivityController<MainActivityHi> main = launch("FEEDBACK");
        Host.signInOnWebPage(main, "sam", "secret1");
        // The pager exists only once the sign-in is done, so it is polled for before being looked
        // up.
        assertTrue(Host.waitFor(() -> main.get().findViewById(R.id.pager) != null));
        ViewPager pager = main.get().findViewById(R.id.pager);
        // FEEDBACK must select page index 2; the profile button must then bring the pager back to
        // index 0.
        assertTrue(Host.waitFor(() -> pager.getCurrentItem() == 2));
        main.get().findViewById(R.id.btn_my_profile).performClick();
        assertTrue(Host.waitFor(() -> pager.getCurrentItem() == 0));
    }
}
