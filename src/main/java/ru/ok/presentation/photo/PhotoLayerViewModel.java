/*
 * Paged view model for photos whose data source is built from image options supplied after
 * construction. setArgumentsSource must run before the first createLoader call. That call builds
 * the source from the options and the injected repository, then caches it.
 */
package ru.ok.presentation.photo;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PagedSource;
import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.domain.photo.PhotoRepository;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.photo.di.PhotoComponent;

public class PhotoLayerViewModel extends PagedDataViewModel<Photo, DirectionalAnchor> {

    public PhotoRepository repository;
    private ImageOptions argumentsSource;
    private PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> dataSource;

    public PhotoLayerViewModel() {
        super(true, true);
        PhotoComponent.Holder.component.injectPhotoLayer(this);
    }

    public void setArgumentsSource(ImageOptions source) {
        this.argumentsSource = source;
    }

    @Override
    protected PagedSource<Photo, DirectionalAnchor, Page<Photo, DirectionalAnchor>> createLoader() {
        // The source is built at most once, so later calls and later setArgumentsSource calls all
        // reuse the first source.
        if (this.dataSource == null) {
            ImageOptions source = this.argumentsSource;
            if (source == null) {
                throw new IllegalStateException("Photo layer arguments source not set");
            } else {
                this.dataSource = source.createSource(this.repository);
            }
        }
        return this.dataSource;
    }
}
