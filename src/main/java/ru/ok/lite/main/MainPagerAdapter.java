package ru.ok.lite.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import ru.ok.lite.feedback.FeedbackFragment;
import ru.ok.lite.myprofile.MyProfileFragment;
import ru.ok.lite.stream.FeedFragment;

/**
 * Fixed three pages: position 0 is my profile, 1 is stream and 2 is feedback. getItem(int) throws for
 * anything else, so the count from getCount() must stay 3.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private final String userId;

    private final SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public MainPagerAdapter(FragmentManager fm, String userId) {
        super(fm);
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return MyProfileFragment.newInstance(userId);
        }
        if (i == 1) {
            return FeedFragment.newInstance(userId);
        }
        if (i == 2) {
            return FeedbackFragment.newInstance(userId);
        }
        throw new IndexOutOfBoundsException("Unexpected position: " + i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Keeps the instance actually attached at this position for getCachedFragment. The
        // destroyItem drops it again.
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentCache.delete(position);
    }

    @Override
    public int getCount() {
        return 3;
    }

    public Fragment getCachedFragment(int position) {
        return fragmentCache.get(position);
    }
}
