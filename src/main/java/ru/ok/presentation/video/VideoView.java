/*
 * View contract for one video screen, driven by VideoViewModelObserver: loading indicator, error
 * display and the loaded video.
 */
package ru.ok.presentation.video;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.ok.model.error.ErrorInfo;
import ru.ok.b.videoserial.Video;

public interface VideoView {

    void showLoading();

    /**
     * @param error не {@code null}
     */
    void showError(@NonNull ErrorInfo error);

    void showVideo(@Nullable Video video);

}
