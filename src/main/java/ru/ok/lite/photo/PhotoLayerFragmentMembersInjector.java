/*
 * A Dagger members injector for PhotoLayerFragment. It holds one provider per injected field.
 * injectMembers assigns reactionsSource and then discussionSource from their providers' get
 * results. Whether these are new or shared instances depends on how each provider is scoped.
 */
package ru.ok.lite.photo;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.display.DisplayMetrics2;

public final class PhotoLayerFragmentMembersInjector implements MembersInjector<PhotoLayerFragment> {

   private final Provider<DisplayMetrics2> reactionsSourceProvider;

   private final Provider<ConnectivityProvider> discussionSourceProvider;

   public PhotoLayerFragmentMembersInjector(
      Provider<DisplayMetrics2> reactionsSourceProvider,
      Provider<ConnectivityProvider> discussionSourceProvider) {
      // These asserts run only when assertions are enabled. Without them a null provider is stored
      // and shows up as a NullPointerException at get() inside injectMembers.
      assert reactionsSourceProvider != null;
      this.reactionsSourceProvider = reactionsSourceProvider;
      assert discussionSourceProvider != null;
      this.discussionSourceProvider = discussionSourceProvider;
   }

   public static MembersInjector<PhotoLayerFragment> create(
      Provider<DisplayMetrics2> reactionsSourceProvider,
      Provider<ConnectivityProvider> discussionSourceProvider) {
      return new PhotoLayerFragmentMembersInjector(reactionsSourceProvider, discussionSourceProvider);
   }

   @Override
   public void injectMembers(PhotoLayerFragment instance) {
      // Fails fast with a descriptive message before either provider is consulted.
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      instance.reactionsSource = reactionsSourceProvider.get();
      instance.discussionSource = discussionSourceProvider.get();
   }
}
