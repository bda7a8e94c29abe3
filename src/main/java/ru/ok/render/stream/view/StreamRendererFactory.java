package ru.ok.render.stream.view;

/**
 * The stream item host that the lite profile screens create for a profile's feed, with video
 * playback and statistics on top of the profile one.
 */
public interface StreamRendererFactory extends StreamRenderer {
}
