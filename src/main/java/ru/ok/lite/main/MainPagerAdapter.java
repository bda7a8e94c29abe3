package ru.ok.lite.main;

import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.r;
import android.util.SparseArray;
import android.view.ViewGroup;

import ru.ok.lite.feedback.FeedbackFragment;
import ru.ok.lite.myprofile.MyProfileFragment;
import ru.ok.lite.stream.StreamFragment;

/**
 * Fixed three pages: position 0 is my profile, 1 is stream and 2 is feedback. a(int) throws for
 * anything else, so the count from b() must stay 3.
 */
public class MainPagerAdapter extends r {

    private final String userId;

    private final SparseArray<i> fragmentCache = new SparseArray<>();

    public MainPagerAdapter(n fm, String userId) {
        super(fm);
        this.userId = userId;
    }

    @Override
    public i a(int i) {
        if (i == 0) {
            return MyProfileFragment.newInstance(userId);
        }
        if (i == 1) {
            return StreamFragment.newInstance(userId);
        }
        if (i == 2) {
            return FeedbackFragment.newInstance(userId);
        }
        throw new IndexOutOfBoundsException("Unexpected position: " + i);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        i fragment = (i) super.a(container, position);
        // Keeps the instance actually attached at this position for getCachedFragment. The
        // three-argument a drops it again.
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
        fragmentCache.delete(position);
    }

    @Override
    public int b() {
        return 3;
    }

    public i getCachedFragment(int position) {
        return fragmentCache.get(position);
    }
}
