/*
 * Pairs one parsed stream page with the unread counter from the same reply; StreamResponseParser
 * creates it and StreamRepository reads both fields.
 */
package ru.ok.data.repository.stream;

import ru.ok.b.model.ProtocolMessage;

public class StreamResponse {
    public final ProtocolMessage streamPage;
    public final int unreadCount;

    public StreamResponse(ProtocolMessage streamPage, int unreadCount) {
        this.streamPage = streamPage;
        this.unreadCount = unreadCount;
    }

    @Override
    public String toString() {
        return "GetStreamResponse{unreadCount=" + this.unreadCount + ", streamPage=" + this.streamPage + '}';
    }
}
