/*
 * Immutable record pairing a ComposedContent with its local id, creation timestamp, server sync
 * Resource and a sync attempt count; ComposedEntitySerializer stores it field by field.
 */
package ru.ok.composer;

import ru.ok.resource.Resource;

public final class ComposedEntity<TLocalData, TServerData> {
    public final ComposedContent<TLocalData> content;
    public final long creationTs;
    public final String localId;
    public final Resource<TServerData> sync;
    /**
     * Copied as given; nothing in this class changes it.
     */
    public final int syncAttemptCount;

    public ComposedEntity(String localId, ComposedContent<TLocalData> content, long creationTs, Resource<TServerData> sync, int syncAttemptCount) {
        this.localId = localId;
        this.content = content;
        this.creationTs = creationTs;
        this.sync = sync;
        this.syncAttemptCount = syncAttemptCount;
    }

    public String toString() {
        return "ComposedEntity{localId='" + this.localId + '\'' + ", content=" + this.content + ", creationTs=" + this.creationTs + ", sync=" + this.sync + ", syncAttemptCount=" + this.syncAttemptCount + '}';
    }
}
