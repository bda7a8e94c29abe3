package ru.ok.imageloader;

import com.facebook.imagepipeline.l.ah;
import com.facebook.imagepipeline.l.am;
import com.facebook.imagepipeline.l.t;

public class ImageDownloadProducer extends com.facebook.imagepipeline.l.c_2<t> {
    private final String cacheKey;
    private final TaskExecutor taskExecutor;

    protected class DownloadConsumer extends com.facebook.imagepipeline.l.e {
        private final ah.a_2 consumer;
        private final String key;
        private final DownloadTask task;

        public DownloadConsumer(DownloadTask downloadTask, ah.a_2 consumer, String str) {
            this.task = downloadTask;
            this.consumer = consumer;
            this.key = str;
        }

        @Override
        public void a() {
            // cancel returns false once the task has finished or was already cancelled, so the
            // consumer is told only when this call stopped it.
            if (this.task.cancel(true)) {
                this.consumer.a();
            }
        }

        @Override
        public void d() {
            // In QueueTaskExecutor this puts the task back with a fresh timestamp if it is still
            // queued.
            ImageDownloadProducer.this.taskExecutor.dequeue(this.task);
        }
    }

    public ImageDownloadProducer(TaskExecutor taskExecutor, String imageCacheKey) {
        this.taskExecutor = taskExecutor;
        this.cacheKey = imageCacheKey;
    }

    @Override
    public t a(com.facebook.imagepipeline.l.k<com.facebook.imagepipeline.i.d_2> consumer, am producerContext) {
        return new t(consumer, producerContext);
    }

    @Override
    public void a(t imageRequest, ah.a_2 consumer) {
        // This string becomes the User-Agent header of every download.
        DownloadTask task = this.taskExecutor.enqueue(new NetworkFetchProducerTask(imageRequest, consumer, this.cacheKey));
        DownloadConsumer downloadConsumer = new DownloadConsumer(task, consumer, imageRequest.c());
        imageRequest.b().a(downloadConsumer);
    }
}
