/*
 * Collects the layout names that the main Java sources reference as R.layout.x or R2.layout.x,
 * adds the name of every file in the app's layout folder, and inflates each matching generated
 * R.layout field in the application theme. Before inflating, a pass over each layout's XML records
 * its root tag and whether it holds a fragment tag. Layouts with a fragment tag become an
 * activity's content view; the others go into a throwaway FrameLayout. Failures are printed with
 * their stack trace and collected with their innermost cause. The test then asserts that nothing
 * failed and that at least one layout inflated.
 */
package ru.ok.lite.hi;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import ru.ok.lite.HostRunner;

/** Every layout the code names (and every layout file of the app) inflates in the app's theme. */
@RunWith(HostRunner.class)
public class LayoutsTest {

    private static Set<String> layoutsTheCodeNames() throws Exception {
        Set<String> names = new TreeSet<>();
        // Group 1 is the identifier after the prefix, so "R2.layout.feed_item" yields feed_item.
        // The leading word boundary keeps "MyR.layout.x" from matching.
        Pattern named = Pattern.compile("\\bR2?\\.layout\\.(\\w+)");
        // The path is relative to the working directory, so the test has to run from the module
        // root. The walk recurses into every subfolder and is closed by the try block.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            // Casting the method reference to Iterable lets a plain for-each run over the stream,
            // so the IOException from readAllBytes can propagate instead of having to be caught
            // inside a lambda.
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                Matcher m = named.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                while (m.find()) {
                    names.add(m.group(1));
                }
            }
        }
        // File.list returns null when the folder is missing, and the loop below would then throw,
        // so the folder must exist.
        String[] own = new File("src/main/res/layout").list();
        for (String file : own) {
            // Only a trailing .xml is stripped, so "main.xml" becomes "main".
            names.add(file.replaceFirst("\\.xml$", ""));
        }
        return names;
    }

    @Test
    public void everyNamedLayoutInflatesInTheAppTheme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Asserting this first guarantees that every inflation below uses AppTheme and not some
        // other manifest theme.
        assertTrue("the manifest gives the application a theme", app.getApplicationInfo().theme == R.style.AppTheme);
        ContextThemeWrapper context = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        LayoutInflater inflater = LayoutInflater.from(context);
        Set<String> named = layoutsTheCodeNames();
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        // Names with no generated field here are skipped without failing, so the final count can
        // be lower than named.size().
        for (Field field : R.layout.class.getFields()) {
            if (!named.contains(field.getName())) {
                continue;
            }
            int id = field.getInt(null);
            try {
                String root = null;
                boolean fragment = false;
                try (XmlResourceParser parser = context.getResources().getLayout(id)) {
                    // The whole document is read: root keeps the first start tag, and fragment
                    // turns true if any start tag anywhere is a fragment.
                    for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                        if (type == XmlPullParser.START_TAG) {
                            root = root == null ? parser.getName() : root;
                            fragment |= "fragment".equals(parser.getName());
                        }
                    }
                }
                if (fragment) {
                    // a <fragment> tag needs an activity's fragment manager
                    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
                    activity.setTheme(app.getApplicationInfo().theme);
                    activity.setContentView(id);
                } else {
                    // A merge root needs a parent and attachToRoot true. For other roots, the
                    // parent only supplies layout params and nothing is attached.
                    inflater.inflate(id, new FrameLayout(context), "merge".equals(root));
                }
                inflated++;
            } catch (Throwable e) {
                Throwable cause = e;
                // Follows getCause to the innermost exception, and stops when a cause points to
                // itself.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                System.out.println("LAYOUT FAILED " + field.getName() + "\n" + trace);
                // Each failure line pairs the outer exception with its root cause, and the
                // assertion message below lists all of them.
                failed.add(field.getName() + ": " + e + " <- " + cause);
            }
        }
        System.out.println("LAYOUTS inflated " + inflated + " of " + named.size() + " named");
        assertTrue("layouts that fail to inflate (" + failed.size() + "):\n" + String.join("\n", failed),
                failed.isEmpty());
        // This keeps the test from passing when no R.layout field matched any collected name.
        assertTrue("no layout inflated", inflated > 0);
    }
}
