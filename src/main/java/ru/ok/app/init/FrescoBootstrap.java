/*
 * Starts the Fresco image pipeline and forwards system memory callbacks to the MemoryTrimListener
 * the pipeline's pools register with. Until init runs, delegate is null and onLowMemory and
 * onTrimMemory do nothing. init wraps the given executor in a DedupTaskExecutor for the network
 * fetcher, maps cache keys through the UriResolver adapter, enables downsampling and then calls
 * Fresco.initialize.
 */
package ru.ok.app.init;

import android.app.Application;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;

import ru.ok.imageloader.CachedDownloadProducer;
import ru.ok.imageloader.DedupTaskExecutor;
import ru.ok.imageloader.MemoryTrimListener;
import ru.ok.imageloader.TaskExecutor;
import ru.ok.imageloader.UriMapperAdapter;
import ru.ok.resource2.UriResolver;

public final class FrescoBootstrap {
    private MemoryTrimListener delegate;

    public void onLowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    public void onTrimMemory(int level) {
        if (delegate != null) {
            delegate.onTrimMemory(level);
        }
    }

    public void init(final Application application, TaskExecutor taskExecutor, UriResolver uriResolver, String diskCachePolicy) {
        // A second init call replaces this listener, so later trim callbacks reach only the newest
        // one.
        delegate = new MemoryTrimListener();
        final CachedDownloadProducer cachedDownloadProducer = new CachedDownloadProducer(new DedupTaskExecutor(taskExecutor), diskCachePolicy);
        final UriMapperAdapter resourceUriMapper = new UriMapperAdapter(uriResolver);
        // The same delegate object is passed as the pool's memory-trimmable registry, so the trim
        // callbacks forwarded above reach the pools built from this config.
        final ImagePipelineConfig config = ImagePipelineConfig.newBuilder(application).setCacheKeyFactory(resourceUriMapper).setDownsampleEnabled(true).setPoolFactory(new PoolFactory(PoolConfig.newBuilder()
                .setMemoryTrimmableRegistry(delegate).build())).setNetworkFetcher(cachedDownloadProducer).build();
        com.facebook.drawee.backends.pipeline.Fresco.initialize(application, config);
    }
}
