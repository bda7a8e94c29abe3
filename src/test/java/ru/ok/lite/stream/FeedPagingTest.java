package ru.ok.lite.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.hi.R;

/** The feed pages by anchor as the list scrolls, the last page ends it, and pull to refresh reloads the first page. */
@RunWith(HostRunner.class)
public class FeedPagingTest {

    /** The shown list whose rows show the text, or null. */
    static RecyclerView listShowing(View view, String text) {
        if (view instanceof RecyclerView && view.isShown() && String.join("\n", Host.texts(view)).contains(text)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = listShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the list's last row is the "load more" row. */
    public static boolean endsWithLoadMore(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter.getItemViewType(adapter.getItemCount() - 1) == R.id.recycler_view_type_load_more_bottom;
    }

    @Test
    public void scrollingLoadsTheNextPagesUntilTheLastAndPullToRefreshReloadsTheFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class);
        intent.setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, intent).setup();
        Host.signInOnWebPage(main, "sam", "secret1");
        View window = main.get().getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> listShowing(window, "chestnuts") != null));
        RecyclerView list = listShowing(window, "chestnuts");
        int firstPageRows = list.getAdapter().getItemCount();
        assertTrue("a first page of 20 posts offers more", endsWithLoadMore(list));
        assertFalse(String.join("\n", Host.texts(list)).contains("Older note 14."));

        // Scrolling down reaches the "load more" row, which asks for the page after the anchor.
        List<String> seen = new ArrayList<>();
        for (int step = 0; step < 200; step++) {
            seen.addAll(Host.texts(list));
            if (!list.canScrollVertically(1)) {
                // At the bottom: wait for the next page, or stop where no "load more" row is left.
                Host.waitFor(() -> list.canScrollVertically(1) || !endsWithLoadMore(list));
                if (!list.canScrollVertically(1)) {
                    break;
                }
            }
            list.scrollBy(0, list.getHeight());
            Host.settle(50);
        }
        seen.addAll(Host.texts(list));
        assertTrue("the second page joined the list", seen.contains("Older note 13.") && seen.contains("Older note 14."));
        assertFalse("the last page ends the list", endsWithLoadMore(list));
        Host.settle(500);
        int allRows = list.getAdapter().getItemCount();
        assertFalse("nothing more is asked after the last page", endsWithLoadMore(list));

        // Tapping the feed's tab again scrolls the list back to the top.
        main.get().findViewById(R.id.btn_stream).performClick();
        assertTrue(Host.waitFor(() -> !list.canScrollVertically(-1)));

        // Pull to refresh: the list is the first page again.
        View swipe = list;
        while (!(swipe instanceof SwipeRefreshLayout)) {
            swipe = (View) swipe.getParent();
        }
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() < allRows));
        assertEquals(firstPageRows, list.getAdapter().getItemCount());
        assertTrue(endsWithLoadMore(list));
        assertTrue(Host.waitFor(() -> String.join("\n", Host.texts(list)).contains("chestnuts")));
    }
}
