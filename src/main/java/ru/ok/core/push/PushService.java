package ru.ok.core.push;

import ru.ok.domain.push.PushMessage;

/**
 * Handles a push message that arrived from the given source; returns true when it was handled.
 */
public interface PushService {
    boolean handle(PushMessage push, String source);
}
