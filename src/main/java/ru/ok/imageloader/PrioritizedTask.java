/*
 * Runnable that the download queue orders by priority, image type and a refreshable timestamp.
 */
package ru.ok.imageloader;

public interface PrioritizedTask extends Runnable {
    ImageType getImageType();

    Priority getPriority();

    long getTimestamp();

    void touch();
}
