/*
 * Opens the photo layer from a feed photo and checks its pages, overlay, zoom and closing.
 * shownHolder searches the view tree depth-first for a visible holder of a given type. feedRow
 * signs in and scrolls the feed until such a holder appears. page, shownPhoto and imageRequest
 * read the pager's primary page through view tags, while swipe and tap simulate input and then let
 * the main looper settle. The test checks the photo ids and image URLs across swipes, taps that
 * toggle the overlay, Back while zoomed, and opening the layer at a later photo through
 * createIntent.
 */
package ru.ok.lite.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import me.relex.photodraweeview.PhotoDraweeView;
import ru.ok.b.photo.Photo;
import ru.ok.lite.Host;
import ru.ok.lite.HostRunner;
import ru.ok.lite.MainActivityHi;
import ru.ok.lite.hi.R;
import ru.ok.model.photo.AlbumImageOptions;
import ru.ok.render.stream.view.FeedHeaderViewHolder;
import ru.ok.render.stream.view.PhotoViewHolder;
import ru.ok.view.paged.PagedPagerAdapter;

/** A photo tapped in the feed opens the photo layer on it; swipes, taps, zoom, Back and Home. */
@RunWith(HostRunner.class)
public class PhotoViewerTest {

    /**
     * Children of a shown RecyclerView are checked first. The search then recurses into every
     * child group, including that list's own children, and returns the first match.
     */
    static RecyclerView.ViewHolder shownHolder(View view, Class<?> type) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (type.isInstance(holder)) {
                    return holder;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView.ViewHolder found = shownHolder(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in on the feed tab and scrolls the feed down until a row of the given holder type shows. */
    public static RecyclerView.ViewHolder feedRow(ActivityController<MainActivityHi> main, Class<?> type) throws Exception {
        Host.signInOnWebPage(main, "sam", "secret1");
        assertTrue(Host.waitFor(() -> shownHolder(main.get().getWindow().getDecorView(), FeedHeaderViewHolder.class) != null));
        RecyclerView list = (RecyclerView) shownHolder(main.get().getWindow().getDecorView(), FeedHeaderViewHolder.class)
                .itemView.getParent();
        // Stops after at most 40 steps, each a third of the list height: with a height of 1200,
        // each step scrolls 400 pixels. The result stays null if no row of that type appears.
        for (int step = 0; step < 40 && shownHolder(list, type) == null; step++) {
            list.scrollBy(0, list.getHeight() / 3);
            Host.settle(50);
        }
        return shownHolder(list, type);
    }

    private static View page(ViewPager pager) {
        // The primary view is the page the adapter last marked current. The cast requires the
        // pager to use a PagedPagerAdapter.
        return ((PagedPagerAdapter<?, ?, ?>) pager.getAdapter()).getPrimaryView();
    }

    private static String shownPhoto(ViewPager pager) {
        // Returns null while the adapter is not yet attached, so waitFor can poll this before the
        // pager is ready.
        View page = pager.getAdapter() == null ? null : page(pager);
        return page == null ? null : ((Photo) page.getTag(R.id.tag_pager_data_item)).getId();
    }

    /** The shown page's image request: the drawee controller names its data source's request URL. */
    private static String imageRequest(ViewPager pager) {
        return String.valueOf(((PhotoDraweeView) page(pager).getTag(R.id.tag_photo_drawee_view)).getController());
    }

    private static void swipe(ViewPager pager, int direction) throws Exception {
        pager.beginFakeDrag();
        for (int i = 0; i < 10; i++) {
            // Direction 1 drags left by the full width in ten steps, which moves to the next page.
            // With a width of 1000, each step is -100 pixels.
            pager.fakeDragBy(-direction * pager.getWidth() / 10f);
        }
        pager.endFakeDrag();
        // The settle lets the pager finish its snap to the new page before the caller reads it.
        Host.settle(600);
    }

    private static void tap(View view) throws Exception {
        long now = SystemClock.uptimeMillis();
        // A down and an up at (50, 50) in view coordinates, 50 ms apart, make one short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        // The settle lets the tap's handling and the resulting visibility changes run before the
        // next check.
        Host.settle(500);
    }

    @Test
    public void aFeedPhotoOpensTheLayerThatSwipesTapsZoomsAndCloses() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivityHi.class).setAction("ru.ok.lite.hi.STREAM");
        ActivityController<MainActivityHi> main = Robolectric.buildActivity(MainActivityHi.class, launch).setup();
        // Post 7004 shows photo 3002 of Sam's album 2001, whose other photo is 3001.
        feedRow(main, PhotoViewHolder.class).itemView.findViewById(ru.ok.render.stream.R.id.image).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PhotoLayerActivityHi.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("auth_user_id"));

        PhotoLayerActivityHi layer = Robolectric.buildActivity(PhotoLayerActivityHi.class, started).setup().get();
        ViewPager pager = Host.findView(layer.getWindow().getDecorView(), ViewPager.class);
        // The layer opens on the tapped photo, 3002; the wait covers the pages loading
        // asynchronously.
        assertTrue(Host.waitFor(() -> "3002".equals(shownPhoto(pager))));
        assertTrue(imageRequest(pager), imageRequest(pager).contains("/img/photo-3002.png"));

        // A forward swipe reaches 3001, and the backward swipe below returns to 3002, so both
        // neighbours load.
        swipe(pager, 1);
        assertEquals("3001", shownPhoto(pager));
        assertTrue(imageRequest(pager), imageRequest(pager).contains("/img/photo-3001.png"));
        swipe(pager, -1);
        assertEquals("3002", shownPhoto(pager));

        // A tap hides the overlay (like and comment actions) and the toolbar; another shows them again.
        View actions = page(pager).findViewById(R.id.actions);
        View toolbar = layer.findViewById(R.id.toolbar);
        PhotoDraweeView photo = (PhotoDraweeView) page(pager).getTag(R.id.tag_photo_drawee_view);
        assertTrue(actions.isShown() && toolbar.isShown());
        tap(photo);
        assertFalse(actions.isShown() || toolbar.isShown());
        tap(photo);
        assertTrue(actions.isShown() && toolbar.isShown());

        // Zoomed in, Back first resets the zoom; then Back closes the layer.
        photo.setScale(3f, false);
        // Only a key-down is dispatched; at scale 3 it must reset the zoom to 1 (within 0.01) and
        // leave the layer open.
        layer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle(400);
        assertEquals(1f, photo.getScale(), 0.01f);
        assertFalse(layer.isFinishing());
        // At normal scale, the next Back finishes the layer.
        layer.onBackPressed();
        assertTrue(layer.isFinishing());

        // Opened on the album's later photo 3001, the page before it is loaded by anchor when swiped to.
        Intent atAvatar = PhotoLayerActivityHi.createIntent(main.get(), new AlbumImageOptions("2001", "1001", 2, "3001"), "1001");
        PhotoLayerActivityHi again = Robolectric.buildActivity(PhotoLayerActivityHi.class, atAvatar).setup().get();
        ViewPager pager2 = Host.findView(again.getWindow().getDecorView(), ViewPager.class);
        assertTrue(Host.waitFor(() -> "3001".equals(shownPhoto(pager2))));
        // The settle lets the first page finish loading before the backward swipe asks for the
        // page before it.
        Host.settle(500);
        swipe(pager2, -1);
        assertEquals("3002", shownPhoto(pager2));
        // The toolbar's home item also finishes the layer.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }
}
