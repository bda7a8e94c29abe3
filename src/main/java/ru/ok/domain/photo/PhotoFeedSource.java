package ru.ok.domain.photo;

/**
 * The photo repository under the name the feed module provides it by.
 */
public interface PhotoFeedSource {
}
