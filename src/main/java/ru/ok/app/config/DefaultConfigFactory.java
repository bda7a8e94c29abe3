/*
 * Builds a new QueueTaskExecutor each time createConfig is called.
 */
package ru.ok.app.config;

import ru.ok.imageloader.QueueTaskExecutor;
import ru.ok.imageloader.TaskExecutor;

public class DefaultConfigFactory {
    public TaskExecutor createConfig() {
        return new QueueTaskExecutor();
    }
}
