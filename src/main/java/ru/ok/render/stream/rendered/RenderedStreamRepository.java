package ru.ok.render.stream.rendered;

import ru.ok.render.stream.model.FeedSource;

/**
 * The rendered stream: loads a page of a feed (the current user's, a user's or a group's) and gives
 * it already turned into render items. StreamViewModel reads its pages through it.
 */
public interface RenderedStreamRepository extends FeedSource {
}
