package ru.ok.b.videoserial;

import android.arch.lifecycle.LiveData;

import io.reactivex.subjects.BehaviorSubject;
import ru.ok.resource.Resource;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;

public interface VideoRepository {
    /**
     * The result arrives as LiveData wrapped in Resource, which carries the load status with the
     * video.
     */
    LiveData<Resource<Video>> loadVideo(String id);

    LiveData<Resource<Page<Video, DirectionalAnchor>>> loadVideos(String id, DirectionalAnchor anchor, int count);

    /**
     * Whether autoplay may run now (the chosen mode on the current connection), as Boolean values.
     */
    BehaviorSubject<Boolean> observeAutoplayEnabled();
}
