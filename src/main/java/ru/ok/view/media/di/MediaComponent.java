package ru.ok.view.media.di;

/**
 * Component of the media views. Photo and video views reach their collaborators through the
 * application component and GIF views through GifMp4Injector, so it declares no methods.
 */
public abstract class MediaComponent {
}
