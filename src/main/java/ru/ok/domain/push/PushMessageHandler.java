package ru.ok.domain.push;

/**
 * Handles one kind of push meant for the current user.
 */
public interface PushMessageHandler {

    /**
     * @param source the id of the user the push is for
     * @return true when the push was handled, so no other handler gets it
     */
    boolean handle(PushMessage message, String source);
}
