package ru.ok.lite.splash;

import android.support.v4.app.FragmentActivity;

import ru.ok.presentation.callbacks.ViewController;

/**
 * A {@link ViewController} that passes start and stop on to the {@link SplashFragment} helpers.
 */
public class SplashPresenter implements ViewController {
    private final FragmentActivity fragment;

    public SplashPresenter(FragmentActivity fragment) {
        this.fragment = fragment;
    }


    @Override
    public void start() {
        // The support fragment manager is fetched on every call, so start and stop always act on
        // the activity's current manager.
        SplashFragment.showSplash(fragment.getSupportFragmentManager());
    }


    @Override
    public void stop() {
        SplashFragment.hideSplash(fragment.getSupportFragmentManager());
    }
}
