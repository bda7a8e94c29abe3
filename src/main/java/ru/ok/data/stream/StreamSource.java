/*
 * Remote side of the stream: getSourceType gates status polling, fetchStatus serves the poller,
 * and fetchStream serves page loads.
 */
package ru.ok.data.stream;

import ru.ok.b.model.ItemQuery;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.PositionedEntity;
import ru.ok.b.model.ProtocolMessage;

public interface StreamSource {

    int getSourceType();

    PositionedEntity fetchStatus(ItemQuery filter);

    ProtocolMessage fetchStream(String userId, String ownerId, MediaItem policy, ItemQuery filter, String startReason);

}
