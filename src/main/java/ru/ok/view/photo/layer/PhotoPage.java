/*
 * Base page of the photo layer: it holds the root view, requires subclasses to implement bind, and
 * offers empty show and hide hooks.
 */
package ru.ok.view.photo.layer;

import android.view.View;

import ru.ok.b.photo.Photo;

public abstract class PhotoPage {

    public final View itemView;

    PhotoPage(View itemView) {
        this.itemView = itemView;
    }

    public void onShow() {

    }

    public abstract void bind(Photo photo);

    public void onHide() {
    }
}
