package ru.ok.core.model;

/**
 * Content of the footer row under a feed item.
 */
public abstract class FeedFooter {
}
