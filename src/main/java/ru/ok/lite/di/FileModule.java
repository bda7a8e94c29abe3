/*
 * Maps the application's files and cache directories to named subdirectories; it only builds File
 * paths and never creates the directories on disk.
 */
package ru.ok.lite.di;

import android.app.Application;

import java.io.File;

public class FileModule {

    /**
     * Package-private, so UserDataDirFactory must stay in this package to call it.
     */
    File provideUserDataDir(Application application) {
        return new File(application.getFilesDir(), "user_data");
    }

    public File provideGifCacheDir(Application application) {
        return new File(application.getCacheDir(), "gif");
    }

    public File provideDataCacheDir(Application application) {
        return new File(application.getCacheDir(),"data");
    }
}
