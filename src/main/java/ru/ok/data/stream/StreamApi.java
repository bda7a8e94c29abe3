package ru.ok.data.stream;

/**
 * The stream.get calls of the feeds (main, user and group feeds, and the unread status), as the
 * application graph names them.
 */
public interface StreamApi extends StreamSource {
}
