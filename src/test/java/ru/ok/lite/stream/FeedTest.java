package ru.ok.lite.stream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;

/** Signed in, the feed tab shows the stand-in server's feed (stream.get) item by item. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest {

    /** The seed's feed items of the signed-in user's own and friends' posts: author name and post text. */
    private static List<String[]> expectedPosts() throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/stubserver/seed.json")),
                StandardCharsets.UTF_8));
        Set<String> owners = new LinkedHashSet<>();
        owners.add("user:" + seed.getString("me"));
        JSONArray friends = seed.getJSONArray("friends");
        for (int i = 0; i < friends.length(); i++) {
            owners.add("user:" + friends.getString(i));
        }
        JSONArray users = seed.getJSONArray("users");
        JSONArray topics = seed.getJSONArray("topics");
        List<String[]> out = new ArrayList<>();
        for (int i = 0; i < topics.length(); i++) {
            JSONObject topic = topics.getJSONObject(i);
            String owner = topic.getString("owner");
            if (!owners.contains(owner)) {
                continue;
            }
            String name = null;
            for (int u = 0; u < users.length(); u++) {
                JSONObject user = users.getJSONObject(u);
                if (owner.equals("user:" + user.getString("uid"))) {
                    name = user.getString("first_name") + " " + user.getString("last_name");
                }
            }
            JSONArray media = topic.getJSONArray("media");
            for (int m = 0; m < media.length(); m++) {
                if ("text".equals(media.getJSONObject(m).getString("type"))) {
                    out.add(new String[]{name, media.getJSONObject(m).getString("text")});
                }
            }
        }
        return out;
    }

    private static void recyclers(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                recyclers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static RecyclerView feedList(MainActivityHi activity, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        recyclers(activity.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            if (list.isShown() && String.join("\n", Host.texts(list)).contains(text)) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void theFeedTabShowsTheSeedPostsWithTheirAuthors() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        List<String[]> posts = expectedPosts();
        assertTrue(posts.size() > 3);
        String first = posts.get(0)[1];
        assertTrue("the feed shows " + first, Host.waitFor(() -> feedList(main.get(), first) != null));
        RecyclerView list = feedList(main.get(), first);
        // The first post's header draws sam's avatar: the stand-in's picture of his photo 3001, in its seed colour.
        View avatar = list.findViewById(ru.ok.lite.hi.R.id.avatar);
        assertTrue("the avatar is drawn", Host.waitFor(() -> Host.centreColour(avatar) == Color.parseColor("#4F6D7A")));

        // Scroll down the list step by step, gathering every text the rows show and their shown parts.
        List<String> seen = new ArrayList<>();
        Set<String> parts = new LinkedHashSet<>();
        for (int step = 0; step < 100; step++) {
            seen.addAll(Host.texts(list));
            parts(list, parts);
            if (!list.canScrollVertically(1)) {
                // At the bottom: wait for the next page, or stop where no "load more" row is left.
                Host.waitFor(() -> list.canScrollVertically(1) || !FeedPagingTest.endsWithLoadMore(list));
                if (!list.canScrollVertically(1)) {
                    break;
                }
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            Host.settle(50);
        }
        seen.addAll(Host.texts(list));
        String all = String.join("\n", seen);
        for (String[] post : posts) {
            assertTrue("the feed shows the post " + post[1] + " in:\n" + all, all.contains(post[1]));
            assertTrue("the feed names the author " + post[0] + " in:\n" + all, all.contains(post[0]));
        }
        for (String text : seen) {
            assertFalse("no text shows null: " + text, text.contains("null"));
        }
        // Each item pattern of the seed renders with its parts: header (avatar, author, time), text, one photo,
        // a collage, a video, a link card, a reshare under its sharer's header, and the footer's counts.
        String[] expected = {"avatar", "feed_header_text", "time", "text", "image", "image_1", "image_2",
            "AutoplayVideoView", "link_image", "link_title", "link_descr", "link_url", "like_count", "comment_count",
            "like_action", "comment_action", "reshare_count"};
        for (String part : expected) {
            assertTrue("the feed shows " + part + " in " + parts, parts.contains(part));
        }
        assertTrue(all.contains("David Kim shared a post"));
    }

    /** Names (resource entry or class) of the shown views with an id or a picture under the view. */
    private static void parts(View view, Set<String> out) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0) {
            return;
        }
        if (view.getId() > 0) {
            try {
                out.add(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                // an id set in code
            }
        }
        if (!view.getClass().getName().startsWith("android.")) {
            out.add(view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                parts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
