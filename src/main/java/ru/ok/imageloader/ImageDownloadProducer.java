/*
 * Fresco network fetcher that wraps each fetch in a NetworkFetchProducerTask, queues it on the
 * TaskExecutor, and registers a DownloadConsumer on the request's producer context so that context
 * cancellation and priority changes reach the queued task.
 */
package ru.ok.imageloader;

import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

public class ImageDownloadProducer extends com.facebook.imagepipeline.producers.BaseNetworkFetcher<FetchState> {
    private final String cacheKey;
    private final TaskExecutor taskExecutor;

    protected class DownloadConsumer extends com.facebook.imagepipeline.producers.BaseProducerContextCallbacks {
        private final NetworkFetcher.Callback consumer;
        private final String key;
        private final DownloadTask task;

        public DownloadConsumer(DownloadTask downloadTask, NetworkFetcher.Callback consumer, String str) {
            this.task = downloadTask;
            this.consumer = consumer;
            this.key = str;
        }

        @Override
        public void onCancellationRequested() {
            // cancel returns false once the task has completed or was already cancelled, so the
            // consumer hears of cancellation only when the task was actually stopped.
            if (this.task.cancel(true)) {
                this.consumer.onCancellation();
            }
        }

        @Override
        public void onPriorityChanged() {
            // With QueueTaskExecutor this re-inserts a still waiting task, so the queue re-reads
            // its changed priority.
            ImageDownloadProducer.this.taskExecutor.dequeue(this.task);
        }
    }

    public ImageDownloadProducer(TaskExecutor taskExecutor, String imageCacheKey) {
        this.taskExecutor = taskExecutor;
        this.cacheKey = imageCacheKey;
    }

    @Override
    public FetchState createFetchState(com.facebook.imagepipeline.producers.Consumer<com.facebook.imagepipeline.image.EncodedImage> consumer, ProducerContext producerContext) {
        // A plain FetchState is enough; the task later reads the URI and producer context from it.
        return new FetchState(consumer, producerContext);
    }

    @Override
    public void fetch(FetchState imageRequest, NetworkFetcher.Callback consumer) {
        DownloadTask task = this.taskExecutor.enqueue(new NetworkFetchProducerTask(imageRequest, consumer, this.cacheKey));
        DownloadConsumer downloadConsumer = new DownloadConsumer(task, consumer, imageRequest.getId());
        imageRequest.getContext().addCallbacks(downloadConsumer);
    }
}
