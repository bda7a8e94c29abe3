/*
 * Picks the options for opening a photo and passes them to PhotoLauncher.showPhoto. A click's own
 * photoInfo wins. Otherwise a photo without an album ID gets PhotoImageOptions built from the
 * photo. A photo with an album gets AlbumImageOptions built from album ID, owner ID, owner type
 * and photo ID. photo must be non-null whenever photoInfo is null.
 */
package ru.ok.view.click;

import android.app.Activity;
import android.text.TextUtils;

import ru.ok.clicks.PhotoClick;
import ru.ok.model.photo.AlbumImageOptions;
import ru.ok.b.photo.ImageOptions;
import ru.ok.b.photo.Photo;
import ru.ok.model.photo.PhotoImageOptions;
import ru.ok.model.photo.PhotoLauncher;

public final class PhotoNavigator {

    public static void openPhoto(
        final Activity activity,
        final PhotoClick click,
        final PhotoLauncher navigator) {
        ImageOptions info = click.photoInfo;
        if (info == null) {
            final Photo photo = click.photo;
            final String albumId = photo.getAlbumId();
            if (TextUtils.isEmpty(albumId)) {
                info = new PhotoImageOptions(click.photo);
            } else {
                info = new AlbumImageOptions(albumId, photo.getOwnerId(), photo.getOwnerType(), photo.getId());
            }
        }
        navigator.showPhoto(info);
    }
}
