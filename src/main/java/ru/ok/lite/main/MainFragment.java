/*
 * Hosts a three-page ViewPager and keeps it in step with a TabBar taken from the host context.
 * Pages are handled as @Source numbers 1 to 3, and pageForPosition and positionForPage convert
 * them to pager positions 0 to 2. Tab clicks are reported to the registered navigation listener as
 * onStart and page changes as onStop. The overridden start and stop move the pager and highlight
 * the tab. A FeedbackHolder, made on demand, hands feedback data over when page 3 is started.
 */
package ru.ok.lite.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.android.tracing.AppConfig;
import ru.ok.android.tracing.FragmentScope;
import ru.ok.android.tracing.FragmentTrace;
import ru.ok.android.tracing.FragmentTraces;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.cache.records.StorageRecord;
import ru.ok.lite.feedback.FeedbackProvider;
import ru.ok.lite.lifecycle.LifecycleObserver;
import ru.ok.lite.lifecycle.LifecycleTracker;
import ru.ok.lite.lifecycle.Source;
import ru.ok.presentation.feedback.Observable2;
import ru.ok.render.RenderItem;

public class MainFragment extends Fragment implements ViewPager.OnPageChangeListener, FeedbackProvider, LifecycleTracker, TabBar.OnTabClickListener {

    private TabBar tabBar;
    private ViewPager pager;
    private MainPagerAdapter pagerAdapter;
    /**
     * Pager position from 0 to 2, not a page number; 1 is the stream page. It is saved across
     * recreation, and onViewCreated recomputes it from the arguments.
     */
    private int currentPage = 1;

    private LifecycleTracker.Listener navigationListener;
    private FeedbackHolder<Page<RenderItem<StorageRecord>, DirectionalAnchor>> feedbackHolder;

    private FragmentTrace traceHelper;
    private final FragmentScope fragmentScope = new FragmentScope(this);

    /**
     * initialPage is optional: when it is null no key is stored, and getInitialPage later returns
     * null.
     */
    public static MainFragment newInstance(final String userId, @Source Integer initialPage) {
        final MainFragment fragment = new MainFragment();
        final Bundle args = new Bundle();
        args.putString("auth_user_id", userId);
        if (initialPage != null) {
            args.putInt("initial_page", initialPage);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Source
    private int pageForPosition(int pos) {
        switch (pos) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                throw new IllegalArgumentException("Unexpected current item: " + pos);
        }
    }

    private int positionForPage(@Source int source) {
        switch (source) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                throw new IllegalArgumentException("Unexpected page: " + Source.Sources.nameOf(source));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppConfig.DEBUG && traceHelper != null) traceHelper.beginOnCreateView();

        View root = inflater.inflate(ru.ok.lite.hi.R.layout.fragment_main_pager, container, false);

        pager = (ViewPager) root.findViewById(ru.ok.lite.hi.R.id.pager);
        final FragmentManager fm = fragmentScope.getFragmentManager(getChildFragmentManager());
        pagerAdapter = new MainPagerAdapter(fm, getUserId());
        pager.setAdapter(pagerAdapter);
        // Starts with the stream button selected; this is skipped when onAttach found no
        // TabBarHost.
        if (tabBar != null) {
            tabBar.selectItem(ru.ok.lite.hi.R.id.btn_stream);
        }
        pager.addOnPageChangeListener(this);

        if (AppConfig.DEBUG && traceHelper != null) traceHelper.endOnCreateView();

        return root;
    }

    @Override
    public Observable2<Page<RenderItem<StorageRecord>, DirectionalAnchor>> getFeedback() {
        // The holder keeps the tabBar held at its first call, which is null if that call comes
        // before onAttach or the host is not a TabBarHost.
        if (this.feedbackHolder == null) this.feedbackHolder = new FeedbackHolder<>(tabBar, ru.ok.lite.hi.R.id.btn_feedback);
        return this.feedbackHolder;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) { }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a TabBarHost context supplies a bar; onViewCreated calls show on it without a null
        // check, so the host is expected to be one.
        if (context instanceof TabBarHost) {
            tabBar = ((TabBarHost) context).getTabBar();
            tabBar.setListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (AppConfig.DEBUG) {
            traceHelper = FragmentTraces.create(this);
            if (traceHelper != null) traceHelper.beginOnCreate();
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("current-pager-item", currentPage);
        }
        if (AppConfig.DEBUG && traceHelper != null) traceHelper.endOnCreate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (AppConfig.DEBUG && traceHelper != null) traceHelper.beginOnViewCreated();
        this.tabBar.show();
        Integer page = getInitialPage();
        // Without an initial_page argument the stream page is used: page 2 becomes position 1, and
        // pageForPosition turns it back into 2 for the observer.
        if (page == null)  page = 2;
        currentPage = positionForPage(page);
        final LifecycleObserver initObserver = new LifecycleObserver(this, this, pageForPosition(currentPage));
        initObserver.reportBoth();
        if (AppConfig.DEBUG && traceHelper != null) traceHelper.endOnViewCreated(view);
    }

    @Override
    public void register(LifecycleTracker.Listener listener) {
        navigationListener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int i) { }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current-pager-item", currentPage);
    }

    @Override
    public void onPageSelected(int pos) {
        // Each selection, by swipe or by setCurrentItem, is reported as onStop with the page
        // number; for example, reaching position 2 reports page 3.
        currentPage = pos;
        if (navigationListener != null) {
            navigationListener.onStop(pageForPosition(pos));
        }
    }

    @Override
    public void onTabClick(int buttonId) {
        if (navigationListener == null) return;
        int page;
        switch (buttonId) {
            case ru.ok.lite.hi.R.id.btn_my_profile:
                page = 1;
                break;
            case ru.ok.lite.hi.R.id.btn_stream:
                page = 2;
                break;
            case ru.ok.lite.hi.R.id.btn_feedback:
                page = 3;
                break;
            default:
                return;
        }
        // A tab for another page asks the listener to start it, and unknown button ids never get
        // this far. The pagerAdapter null check comes first, so getCurrentPage is not reached
        // before onCreateView has set up the pager. Tapping the tab of the page already shown
        // scrolls that page's fragment to the top instead, if it is attached and Scrollable.
        if (pagerAdapter == null || getCurrentPage() != page) {
            navigationListener.onStart(page);
        } else {
            final int pos = positionForPage(page);
            final Fragment currentFragment = pagerAdapter.getCachedFragment(pos);
            if (currentFragment instanceof Scrollable) {
                ((Scrollable) currentFragment).scrollToTop();
            }
        }
    }

    protected String getUserId() {
        return getArguments().getString("auth_user_id");
    }

    @Override
    public void start(@Source int source) {
        pager.setCurrentItem(positionForPage(source), true);
        if (source == 3) {
            // Entering the feedback page pushes any held feedback to its listener or leaves it
            // pending; nothing happens if getFeedback was never called.
            if (this.feedbackHolder != null) this.feedbackHolder.deliverOrDefer();
        }
    }

    protected Integer getInitialPage() {
        // Bundle.getInt returns a primitive, so -1 marks an absent key and is turned into null.
        int value = getArguments().getInt("initial_page", -1);
        return value == -1 ? null : value;
    }

    @Override
    public void stop(@Source int source) {
        // Highlights the button for the given page; unknown sources and a missing bar are ignored.
        if (tabBar == null) return;
        int buttonId;
        switch (source) {
            case 1:
                buttonId = ru.ok.lite.hi.R.id.btn_my_profile;
                break;
            case 2:
                buttonId = ru.ok.lite.hi.R.id.btn_stream;
                break;
            case 3:
                buttonId = ru.ok.lite.hi.R.id.btn_feedback;
                break;
            default:
                return;
        }
        tabBar.selectItem(buttonId);
    }

    @Source
    public int getCurrentPage() {
        // Reads the pager, so it must be called after onCreateView; a position outside 0 to 2
        // throws.
        return pageForPosition(pager.getCurrentItem());
    }
}
