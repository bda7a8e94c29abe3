package ru.ok.domain.push;

import io.reactivex.Observable;

/**
 * Receives the push token and the pushes of the messaging service.
 */
public interface PushHandler {

    /**
     * Tokens as they become known, so registration can follow them.
     */
    Observable<String> getTokenEvents();

    void onToken(String token);

    void handlePushMessage(PushMessage message);
}
