/*
 * Variant of PhotoLayerAdapter whose pages carry action overlays. Both page factory methods are
 * overridden to build overlay pages. Each page receives the shared PhotoActionListener, this
 * adapter as its tap listener, and the PhotoPageHost given at construction. Binding, the show and
 * hide calls and tap forwarding are inherited unchanged.
 */
package ru.ok.view.p.photo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.b.photo.Photo;
import ru.ok.view.photo.layer.GifOverlayPage;
import ru.ok.view.photo.layer.GifPage;
import ru.ok.view.photo.layer.PhotoLayerOverlayPage;
import ru.ok.view.photo.layer.PhotoLayerPage;
import ru.ok.view.photo.layer.PhotoPageHost;

public class PhotoLayerSelectAdapter
   extends PhotoLayerAdapter {

   private final PhotoActionListener actionListener;

   private final PhotoPageHost host;

   @Override
   protected GifPage createPhotoView(LayoutInflater layoutInflater, ViewGroup container) {
      // A GIF item gets a GifOverlayPage in place of the base GifPage.
      return GifOverlayPage.create(layoutInflater, container, actionListener, this, host);
   }

   @Override
   protected PhotoLayerPage createHolder(LayoutInflater layoutInflater, ViewGroup container) {
      // A still photo gets a PhotoLayerOverlayPage, built with the same fragment and holder
      // factory as the base page.
      return PhotoLayerOverlayPage.create(this.fragment, layoutInflater, this.holderFactory, container, actionListener, this, host);
   }

   public PhotoLayerSelectAdapter(Context context, Fragment fragment, DisplayMetrics2 displayMetrics2, ConnectivityProvider connectivityProvider, PhotoActionListener actionListener, PageList<Photo, DirectionalAnchor> data, int pos, boolean overlayVisible, PhotoPageHost host) {
      super(context, fragment, displayMetrics2, connectivityProvider, data, pos, overlayVisible);
      this.actionListener = actionListener;
      this.host = host;
   }
}
