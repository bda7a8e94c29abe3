/*
 * Maps each Resource state of a video to a VideoView call; subscribe attaches it to the view
 * model's LiveData under the lifecycle owner, so updates arrive only while that owner is active.
 */
package ru.ok.presentation.video;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import ru.ok.resource.Resource;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.videoserial.Video;

public class VideoViewModelObserver implements Observer<Resource<Video>> {

    @NonNull
    private final LifecycleOwner owner;
    @NonNull
    private final VideoViewModel viewModel;
    @NonNull
    private final VideoView view;

    public VideoViewModelObserver(@NonNull LifecycleOwner owner,
                                  @NonNull VideoViewModel viewModel,
                                  @NonNull VideoView view) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onChanged(Resource<Video> resource) {
        // A null resource or any state other than these three leaves the view unchanged.
        if (resource != null) {
            //noinspection WrongConstant
            switch (resource.state) {
                case Resource.Status.EMPTY:
                    view.showLoading();
                    break;

                case Resource.Status.SUCCESS:
                    // A SUCCESS with no data is shown as an error rather than passing null to
                    // showVideo.
                    if (resource.data != null) {
                        view.showVideo(resource.data);
                    } else {
                        view.showError(new ErrorInfo(3));
                    }
                    break;

                case Resource.Status.ERROR:
                    // A missing errorInfo is replaced so that showError always gets a non-null
                    // value.
                    ErrorInfo errorInfo = resource.errorInfo != null ? resource.errorInfo : new ErrorInfo(1);
                    view.showError(errorInfo);
                    break;
            }
        }
    }

    public void subscribe() {
        // getVideo throws IllegalStateException if the video ID has not been set yet.
        viewModel.getVideo().observe(owner, this);
    }

}
