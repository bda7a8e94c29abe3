// Stand-in for me.relex.photodraweeview.OnViewTapListener (artifact me.relex:photodraweeview, not
// served). Written from its callers (view/p/photo/PhotoLayerAdapter, PhotoLayerBaseFragment,
// view/photo/layer/*Page, OverlayController): told of a single tap on a PhotoDraweeView, with the
// tap's coordinates in the view.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
