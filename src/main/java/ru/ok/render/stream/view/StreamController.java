package ru.ok.render.stream.view;

/**
 * The stream item host of the main feed (FeedAdapter): the feed's action handler, which is also
 * what the profile feeds use.
 */
public interface StreamController extends StreamRendererFactory {
}
