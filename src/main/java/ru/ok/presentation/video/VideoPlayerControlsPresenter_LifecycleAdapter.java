/*
 * Lifecycle adapter that routes only ON_START and ON_STOP to the presenter's onLifecycleStart and
 * onLifecycleStop and ignores every other event.
 */
package ru.ok.presentation.video;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class VideoPlayerControlsPresenter_LifecycleAdapter implements GeneratedAdapter {
  final VideoPlayerControlsPresenter presenter;

  VideoPlayerControlsPresenter_LifecycleAdapter(VideoPlayerControlsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The ON_ANY pass is ignored because the presenter handles only specific events.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger, each call is made only if the logger approves it; without one it is always
      // made.
      if (!hasLogger || logger.approveCall("onLifecycleStart", 1)) {
        presenter.onLifecycleStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onLifecycleStop", 1)) {
        presenter.onLifecycleStop();
      }
      return;
    }
  }
}
