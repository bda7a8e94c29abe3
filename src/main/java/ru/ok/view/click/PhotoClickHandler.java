/*
 * Opens photo clicks through PhotoNavigator with the given PhotoLauncher. Every other click type
 * falls to the base hooks, which do nothing except re-dispatch the wrapped click of a more click.
 */
package ru.ok.view.click;

import android.app.Activity;
import android.support.v4.app.Fragment;

import ru.ok.clicks.PhotoClick;
import ru.ok.model.photo.PhotoLauncher;

/**
 * Handles only photo clicks, opening them through {@link PhotoLauncher}.
 */
public class PhotoClickHandler<TData> extends BaseClickListener<TData> {
    protected final PhotoLauncher navigator;

    public PhotoClickHandler(final Fragment fragment, final PhotoLauncher navigator) {
        super(fragment);
        this.navigator = navigator;
    }

    @Override
    protected void onPhotoClick(
        final Activity activity, final PhotoClick click, TData data, final boolean longClick
    ) {
        PhotoNavigator.openPhoto(activity, click, navigator);
    }
}
