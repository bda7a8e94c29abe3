/*
 * Watches vertical scrolling of a RecyclerView laid out by a LinearLayoutManager and asks one
 * visible autoplay-capable row to start playing. A repository flag, delivered through LiveData
 * bound to a lifecycle owner, gates this work, and every flag update also stops whichever
 * AutoplayVideoView is current. On each scroll, visible children that implement AutoplayListener
 * are collected in adapter order and reversed when scrolling down. The first of them that is more
 * than half on screen gets a one-second autoplay request.
 */
package ru.ok.view.video.autoplay;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveDataReactiveStreams;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import ru.ok.b.videoserial.VideoRepository;

public class AutoplayScrollListener extends RecyclerView.OnScrollListener {
    private boolean isAutoplayEnabled = true;

    public AutoplayScrollListener(LifecycleOwner lifecycleOwner, VideoRepository repository) {
        // LATEST keeps only the newest flag if the observer lags, and LiveData delivers updates
        // only while the owner is at least started.
        LiveDataReactiveStreams.fromPublisher(repository.observeAutoplayEnabled().toFlowable(BackpressureStrategy.LATEST))
                .observe(lifecycleOwner, (v) -> {
                    // A null value counts as disabled.
                    isAutoplayEnabled = v != null && v;
                    AutoplayVideoView currentView = AutoplayVideoView.current;
                    if (currentView != null) {
                        currentView.stopPlayback();
                    }
                });
    }

    /**
     * Returns the first entry in list order whose on-screen share exceeds 50 percent, or null if
     * none does, so callers set priority by ordering the list; each entry must be a View laid out
     * by this manager.
     */
    private AutoplayListener findMostVisible(LinearLayoutManager llm, List<AutoplayListener> list) {
        int parentBottom = llm.getHeight();
        for (AutoplayListener dm : list) {
            View dv = (View) dm;
            int viewTop = llm.getDecoratedTop(dv);
            int viewBottom = llm.getDecoratedBottom(dv);
            int viewSize = viewBottom - viewTop;
            int percents;

            // if view doesn't fit screen
            if (viewTop < 0) {
                // Clipped at the top, so the visible part ends at viewBottom: top -300 and bottom
                // 500 give 500/800 = 62 percent, which qualifies.
                percents = (int) (viewBottom / (float) viewSize * 100);
            } else if (viewBottom > parentBottom) {
                // Clipped at the bottom by the manager height: parent 1000, top 700 and bottom
                // 1500 give 300/800 = 37 percent.
                percents = (int) ((parentBottom - viewTop) / (float) viewSize * 100);
            } else {
                // others view fit screen
                percents = 100;
            }

            // Strictly greater, so a view exactly half visible does not qualify.
            if (percents > 50) {
                return dm;
            }
        }

        return null;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Set by the repository observer in the constructor.
        if (!isAutoplayEnabled) {
            return;
        }
        // do not request autoplay for unscrolled recycler
        if (dy == 0) return;
        // The cast requires a LinearLayoutManager; any other manager throws ClassCastException
        // here.
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = llm.findFirstVisibleItemPosition();
        int last = llm.findLastVisibleItemPosition();
        List<AutoplayListener> visibleVideoViews = new ArrayList<>();
        // Rows may be non-video views or have no view; a null from findViewByPosition fails the
        // instanceof check.
        for (int i = first; i <= last; i++) {
            View child = llm.findViewByPosition(i);
            if (child instanceof AutoplayListener) {
                visibleVideoViews.add((AutoplayListener) child);
            }
        }

        if (visibleVideoViews.size() == 0) {
            return;
        }

        // Scrolling down puts the lowest views first, so a newly revealed video wins over one
        // leaving at the top.
        if (dy > 0) {
            Collections.reverse(visibleVideoViews);
        }

        AutoplayListener videoView = findMostVisible(llm, visibleVideoViews);
        if (videoView != null) {
            // A non-manual request, so AutoplayVideoView ignores it when that view is already
            // current.
            videoView.requestAutoplay(1000, false);
        }
    }
}
