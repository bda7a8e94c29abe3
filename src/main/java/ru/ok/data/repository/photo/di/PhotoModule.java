package ru.ok.data.repository.photo.di;

import java.util.concurrent.Executor;

import ru.ok.data.repository.Api;
import ru.ok.data.source.DataRepository;
import ru.ok.domain.photo.PhotoRepository;

/**
 * Photos of albums and feeds (photos.getPhotos, photos.getPhotoInfo, photos.getInfo).
 */
public class PhotoModule {

    /**
     * Every call builds a new repository; its loads run on executor.
     */
    public PhotoRepository providePhotoRepository(Api api, Executor executor) {
        return new DataRepository(new ru.ok.data.r.photo.PhotoRepository(api), executor);
    }
}
