/*
 * Supplies the VideoRouter that VideoRouter.Holder caches on first access.
 */
package ru.ok.presentation.video.navigation;

public interface RouterFactory {

    VideoRouter getVideoComponent();
}
