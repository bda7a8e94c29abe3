/*
 * Lists three injection entry points: one for the main activity, one for the base activity and one
 * for the photo layer fragment.
 */
package ru.ok.lite;

import ru.ok.lite.photo.PhotoLayerFragment;

public interface AppComponent {

    void injectMainActivity(MainActivityHi mainActivityHi);
    void injectBaseActivity(BaseActivity activity);
    void injectPhoto(PhotoLayerFragment fragment);
}
