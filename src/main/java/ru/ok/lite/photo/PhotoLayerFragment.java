/*
 * Supplies the concrete collaborators that the photo layer overlay base class asks for. Two public
 * fields are filled by injection and returned from getHolderFactory and getImageLoader. The
 * navigator and router are built fresh on each call, bound to this fragment and the authenticated
 * user id. newInstance attaches the options and id as fragment arguments.
 */
package ru.ok.lite.photo;

import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.discussion.DiscussionListener;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.photo.ImageOptions;
import ru.ok.domain.reactions.ReactionsNavigator;
import ru.ok.lite.OkLiteApplicationHi;
import ru.ok.lite.discussions.DiscussionRouter;
import ru.ok.lite.reactions.UsersLikedNavigator;
import ru.ok.view.p.photo.PhotoLayerOverlayFragment;

public class PhotoLayerFragment extends PhotoLayerOverlayFragment {
   public DisplayMetrics2 reactionsSource;

   public ConnectivityProvider discussionSource;

   public PhotoLayerFragment() {
      // Injection runs in the constructor, so the fields are set before any lifecycle callback,
      // including when the system recreates the fragment through this no-argument constructor.
      OkLiteApplicationHi.initJsBridge().initAdsSdk().injectPhoto(this);
   }

   public static PhotoLayerFragment newInstance(ImageOptions options, String authUserId) {
      PhotoLayerFragment f = new PhotoLayerFragment();
      f.setArguments(createArguments(options, authUserId));
      return f;
   }

   @Override
   protected ConnectivityProvider getHolderFactory() {
      return discussionSource;
   }

   @Override
   protected ReactionsNavigator getCurrentItem() {
      // Each call builds a new navigator, using the id returned by getAuthUserId.
      return new UsersLikedNavigator(this, getAuthUserId());
   }

   @Override
   protected DiscussionListener updateBlockedItems() {
      return new DiscussionRouter(this, getAuthUserId());
   }

   @Override
   protected DisplayMetrics2 getImageLoader() {
      return reactionsSource;
   }
}
