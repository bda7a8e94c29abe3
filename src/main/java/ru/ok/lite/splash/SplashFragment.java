/*
 * Fragment whose view is the splash-screen layout, with static show and hide helpers that take a
 * FragmentManager.
 */
package ru.ok.lite.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.ok.lite.res.AppResources;

public class SplashFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to container to the fragment manager.
        return inflater.inflate(AppResources.Layout2.fragment_splash_screen, container, false);
    }

    public static void showSplash(FragmentManager manager) {
    }

    public static void hideSplash(FragmentManager manager) {
    }
}
