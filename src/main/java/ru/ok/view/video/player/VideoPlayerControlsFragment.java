/*
 * Adds on-screen controls to the id-based player fragment. After the base views are found, it
 * builds a controls view over the root layout, shows it in the paused state, and binds a presenter
 * that links this fragment to the controls on the Android main-thread scheduler.
 */
package ru.ok.view.video.player;

import android.view.View;
import android.view.ViewGroup;

import ru.ok.presentation.video.PlayerControlsView;
import ru.ok.presentation.video.VideoPlayerControlsPresenter;
import ru.ok.view.video.player.controls.VideoControlsPresenter;

public class VideoPlayerControlsFragment extends OkVideoPlayerFragment {
    protected PlayerControlsView controls;

    public static VideoPlayerControlsFragment newInstance(String videoId, String url) {
        VideoPlayerControlsFragment fragment = new VideoPlayerControlsFragment();
        // createArgs puts the URL and the video id into the arguments.
        fragment.setArguments(createArgs(videoId, url));
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        controls = new VideoControlsPresenter(((ViewGroup)view), this);
        controls.showPausedState();

        VideoPlayerControlsPresenter playerControlsPresenter =
                new VideoPlayerControlsPresenter(this, this, controls, io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        playerControlsPresenter.bind();
    }
}
