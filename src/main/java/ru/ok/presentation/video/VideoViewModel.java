/*
 * Holds one video as LiveData loaded on the first getVideo call, using a videoId that must be set
 * beforehand. The constructor passes itself to VideoRouter.Holder.instance.openVideo, and the
 * repository field is filled by its members injector.
 */
package ru.ok.presentation.video;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import ru.ok.resource.Resource;
import ru.ok.b.videoserial.Video;
import ru.ok.b.videoserial.VideoRepository;
import ru.ok.presentation.video.navigation.VideoRouter;

public class VideoViewModel extends ViewModel {

    public VideoRepository repository;

    private String videoId;

    private LiveData<Resource<Video>> video;

    public VideoViewModel() {
        VideoRouter.Holder.instance.openVideo(this);
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    private String requireVideoId() {
        // Fails early with a clear message instead of passing a null ID to the repository.
        if (videoId == null) {
            throw new IllegalStateException("Video ID not set");
        }
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @NonNull
    public LiveData<Resource<Video>> getVideo() {
        // Cached after the first call, so changing videoId later does not reload the video.
        if (video == null) {
            video = repository.loadVideo(requireVideoId());
        }

        return video;
    }
}
