/*
 * ImageDownloadProducer built on a DedupTaskExecutor, keeping that executor in its own field as
 * well as passing it to the base class.
 */
package ru.ok.imageloader;

public class CachedDownloadProducer extends ImageDownloadProducer {
    private final DedupTaskExecutor cachingExecutor;

    public CachedDownloadProducer(DedupTaskExecutor cachingExecutor, String cacheKey) {
        super(cachingExecutor, cacheKey);
        this.cachingExecutor = cachingExecutor;
    }
}
