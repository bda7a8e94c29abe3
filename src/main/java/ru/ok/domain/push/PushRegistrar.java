package ru.ok.domain.push;

/**
 * The push handler that registers the token with the server.
 */
public interface PushRegistrar extends PushHandler {
}
