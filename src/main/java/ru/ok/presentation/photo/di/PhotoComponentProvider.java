/*
 * Supplies the PhotoComponent through its one method, getPhotoComponent.
 */
package ru.ok.presentation.photo.di;

public interface PhotoComponentProvider {
    PhotoComponent getPhotoComponent();
}
