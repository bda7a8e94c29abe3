/*
 * Main screen activity. It injects its executors and builds a MainPresenter that drives startup,
 * then shows either the main pager fragment or an external-login prompt as the presenter calls
 * back through the LoginView and login-callback methods. The launch intent's action picks which
 * pager tab to open, both at creation and when a new intent arrives. A TaskScheduler is created
 * and scheduled in onCreate and released in onPause. Every fragment transaction here goes through
 * the overridden getSupportFragmentManager, which wraps the real manager.
 */
package ru.ok.lite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import ru.ok.android.common.FragmentManagerWrapper;
import ru.ok.android.common.TaskScheduler;
import ru.ok.android.common.TaskSchedulerFactory;
import ru.ok.app.AuthPresenter;
import ru.ok.ext.login.ui.ExtLoginCallbacks;
import ru.ok.ext.login.ui.ExtLoginPromptFragment;
import ru.ok.app.ref.BaseAppRef;
import ru.ok.lite.hi.R;
import ru.ok.lite.lifecycle.Source;
import ru.ok.lite.main.MainFragment;
import ru.ok.lite.main.MainPresenter;
import ru.ok.lite.main.TabBar;
import ru.ok.lite.main.TabBarHost;
import ru.ok.lite.main.TabBarView;
import ru.ok.lite.splash.SplashPresenter;
import ru.ok.view.logout.ActivityLogoutHelper;

public class MainActivityHi extends BaseActivity implements AuthPresenter.LoginView, ExtLoginCallbacks,
        ExtLoginCallbacks.ExtLoginChoiceListener, TabBarHost {

    /**
     * Tab index taken from the intent action; null means no known action asked for a tab.
     */
    @Source
    private Integer pagerPosition;

    /**
     * Built during construction, so it exists before any call to getSupportFragmentManager.
     */
    private final FragmentManagerWrapper fragmentManagerWrapper = new FragmentManagerWrapper(this);

    public ExecutorService executorService;
    public Executor executor;

    private TaskScheduler taskScheduler;

    private AuthPresenter presenter;

    /**
     * Set by setPromptListener and read by onAccountChosen.
     */
    private ExtLoginChoiceListener externalLoginListener;

    private TabBar navigator;

    {
        // Sets finish-on-back and restart-on-logout on a helper bound to this activity, during
        // construction.
        new ActivityLogoutHelper<ru.ok.lite.MainActivityHi>(this).setFinishOnBack(true).setRestartOnLogout(true);
    }

    @Override
    public void showUserId(String userId) {
        showPager(userId);
    }

    private void showPager(String userId) {
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        // Looking up the "pager" tag reuses a fragment the manager already holds, so a second
        // showUserId does not stack another MainFragment.
        final Fragment pager = fm.findFragmentByTag("pager");
        if (pager == null) {
            // pagerPosition can be null here when no mapped action started the activity.
            transaction.add(R.id.content_frame, MainFragment.newInstance(userId, pagerPosition), "pager");
        } else {
            transaction.show(pager);
        }
        transaction.commit();
    }

    // Maps the launch action to the pager tab to open.
    private void handleIntent(Intent intent) {
        final String action = intent.getAction();
        // Reset first so an action without a mapping clears a tab chosen by an earlier intent; for
        // example, MY_PROFILE gives 1, and a later unknown action gives null.
        pagerPosition = null;
        if (action != null) {
            switch (action) {
                case "ru.ok.lite.hi.MY_PROFILE":
                    pagerPosition = 1;
                    break;
                case "ru.ok.lite.hi.STREAM":
                    pagerPosition = 2;
                    break;
                case "ru.ok.lite.hi.FEEDBACK":
                    pagerPosition = 3;
                    break;
            }
        }
    }

    @Override
    public void setPromptListener(ExtLoginChoiceListener listener) {
        externalLoginListener = listener;
    }

    @Override
    public void showPrompt(BaseAppRef appRef) {
        final FragmentManager fm = getSupportFragmentManager();
        final ExtLoginPromptFragment fragment = ExtLoginPromptFragment.newInstance(appRef);
        // replace swaps out whatever is in the full-screen container. The "ext_login_prompt" tag
        // is the one dismiss looks up.
        fm.beginTransaction().replace(R.id.full_screen_coordinator, fragment, "ext_login_prompt").commit();
    }

    @Override
    public void onAccountChosen(boolean isUserChose, BaseAppRef appRef) {
        // A choice made before setPromptListener has been called is dropped.
        if (externalLoginListener != null) {
            externalLoginListener.onAccountChosen(isUserChose, appRef);
        }
    }

    @Override
    public void dismiss() {
        final FragmentManager fm = getSupportFragmentManager();
        final Fragment fragment = fm.findFragmentByTag("ext_login_prompt");
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        final FragmentManager fm = super.getSupportFragmentManager();
        // Every caller in this class, including showPager, showPrompt, dismiss and onNewIntent,
        // gets the wrapped manager.
        return fragmentManagerWrapper.wrap(fm);
    }

    @Override
    public TabBar getTabBar() {
        return navigator;
    }

    @Override
    public void showFailure() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created at the start of onCreate; onPause releases it and sets the field to null.
        taskScheduler = TaskSchedulerFactory.create(this);
        taskScheduler.start();

        // Injection has to come before the presenter and scheduler below, which read executor and
        // executorService.
        OkLiteApplicationHi.initJsBridge().initAdsSdk().injectMainActivity(this);
        setContentView(R.layout.activity_main);
        final ViewGroup holder = (ViewGroup) findViewById(R.id.nav_buttons);
        navigator = new TabBarView(holder);
        // The tab bar starts hidden; getTabBar returns null until this line runs.
        navigator.hide();

        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // The intent is handled before the presenter starts, so pagerPosition is set before
        // startStartup runs.
        if (intent != null) {
            handleIntent(intent);
        }
        presenter = new MainPresenter(this,
                this,
                new SplashPresenter(this),
                this,
                savedInstanceState,
                this,
                executor
        );
        presenter.startStartup();
        // Attached before scheduling, with the "main-activity" key, 3 minutes and the injected
        // ExecutorService.
        taskScheduler.attach(this);
        taskScheduler.schedule("main-activity", 3, TimeUnit.MINUTES, executorService);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            handleIntent(intent);
        }
        // A new intent retargets an existing pager only when its action mapped to a tab. If no
        // pager exists yet, the value waits for showPager.
        if (pagerPosition != null) {
            final Fragment pagerFragment = getSupportFragmentManager().findFragmentByTag("pager");
            if (pagerFragment != null) {
                ((MainFragment) pagerFragment).start(pagerPosition);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check makes a repeated onPause a no-op.
        if (taskScheduler != null) {
            taskScheduler.release();
            taskScheduler = null;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // presenter is assigned in onCreate, which runs before any state save.
        presenter.saveState(outState);
    }

}
