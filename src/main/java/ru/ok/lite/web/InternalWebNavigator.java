/*
 * Opens a resolved server URL inside the app by starting InternalWebActivityHi from the fragment's
 * activity; nothing happens when the fragment has no activity.
 */
package ru.ok.lite.web;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class InternalWebNavigator extends BaseWebNavigator {
     public InternalWebNavigator(Fragment fragment) {
          super(fragment);
     }

     @Override
     protected void openInternal(String url) {
          Activity act = this.fragment.getActivity();
          if (act != null) {
               act.startActivity(InternalWebActivityHi.createIntent(act, url));
          }
     }
}
