package ru.ok.render.stream.view;

/**
 * The stream item host of the feed lists (StreamAdapter, FeedAdapter): the feed's action handler.
 * The profile feeds' names for it (StreamRenderer, StreamRendererFactory) extend it.
 */
public interface StreamController extends StreamItemHost {
}
