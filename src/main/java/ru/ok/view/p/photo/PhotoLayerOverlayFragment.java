/*
 * Photo layer fragment with an action overlay. It builds a PhotoLayerSelectAdapter whose pages get
 * like, comment and bookmark actions. It also acts as host for those pages, holding the overlay
 * visibility flag and a list of visibility listeners. The flag is true on first creation, saved
 * under "overlay_visible" and restored after recreation. setOverlayVisible pushes each change to
 * every registered listener.
 */
package ru.ok.view.p.photo;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import ru.ok.core.bookmarks.BookmarkManager;
import ru.ok.discussion.DiscussionListener;
import ru.ok.b.config.AppComponent;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.b.photo.Photo;
import ru.ok.view.paged.PagedPagerAdapter;
import ru.ok.view.photo.layer.PhotoPageHost;

public abstract class PhotoLayerOverlayFragment extends PhotoLayerBaseFragment implements PhotoPageHost {

   private final ArrayList<VisibilityListener> listeners;

   private boolean overlayVisible;

   private final LikeInfoRepository repository;

   protected abstract BookmarkManager getCurrentItem();

   protected abstract DiscussionListener updateBlockedItems();

   @Override
   public void setOverlayVisible(boolean hidden) {
      this.overlayVisible = hidden;
      dispatchVisibility(hidden);
   }

   void dispatchVisibility(boolean visible) {
      // Walking down from the last index keeps the loop valid if a listener removes itself during
      // setVisible.
      int i10 = listeners.size() - 1;
      while (i10 >= 0) {
         listeners.get(i10).setVisible(visible);
         i10--;
      }
   }

   @Override
   protected PagedPagerAdapter<Photo, DirectionalAnchor, ?> createAdapter(Context context, PageList<Photo, DirectionalAnchor> data, int pos) {
      BookmarkManager bookmarkManager = this.getCurrentItem();
      DiscussionListener interactor = this.updateBlockedItems();
      PhotoActionListener listener = new PhotoActionListener(this, this.repository, bookmarkManager, interactor);
      // The overlay flag passed here is always true, whatever overlayVisible holds. The fragment
      // serves as both tap listener and page host.
      PhotoLayerSelectAdapter adapter = new PhotoLayerSelectAdapter(context, this, getImageLoader(), getHolderFactory(), listener, data, pos, true, this);
      adapter.setListener(this);
      return adapter;
   }

   @Override
   public boolean isOverlayShown() {
      return this.overlayVisible;
   }

   @Override
   public void addVisibilityListener(VisibilityListener listener) {
      this.listeners.add(listener);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      if(savedInstanceState!=null) {
         overlayVisible = savedInstanceState.getBoolean("overlay_visible");
      }else{
         overlayVisible = true;
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putBoolean("overlay_visible", overlayVisible);
   }

   public PhotoLayerOverlayFragment() {
      ArrayList listeners = new ArrayList();
      this.listeners = listeners;
      // The like repository is taken once from the global AppComponent instance, when the fragment
      // is constructed.
      this.repository = AppComponent.Holder.instance.getRouter();
   }


   @Override
   public void removeVisibilityListener(VisibilityListener listener) {
      // Removes the last matching registration only
      for(int i2 = this.listeners.size()-1;i2 >= 0;  i2--) {
         // Matching is by identity, so a listener added twice needs two removals.
         if(this.listeners.get(i2)==listener) {
            this.listeners.remove(i2);
            break;
         }
      }
   }
}
