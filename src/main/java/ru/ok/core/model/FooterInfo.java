package ru.ok.core.model;

/**
 * Footer content a renderer hands to the stream entry; the footer row shows it.
 */
public abstract class FooterInfo extends FeedFooter {
}
