package ru.ok.data.platform;

import android.app.Application;

import java.io.File;

import ru.ok.data.storage2.SqliteStorageProvider;
import ru.ok.domain.files.FileStorage;

/**
 * Storage for cached pages (feed, feedback) under the app's files directory.
 */
public class FileStorageModule {

    /**
     * Each call builds a new SqliteStorageProvider over filesDir; nothing is shared between calls.
     */
    public FileStorage provideFileStorage(Application application, File filesDir) {
        return new SqliteStorageProvider(application, filesDir);
    }
}
