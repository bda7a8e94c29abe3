/*
 * Handles URL callbacks for a fragment. onUrlOpened hands the URL to any app that can view it
 * through an ACTION_VIEW intent. onUrlClosed resolves a server path against the base URL and
 * passes the result to the subclass through openInternal.
 */
package ru.ok.lite.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import ru.ok.b.urlmap.UrlCallback;

public abstract class BaseWebNavigator implements UrlCallback {
     protected final Fragment fragment;

     protected BaseWebNavigator(Fragment fragment) {
          this.fragment = fragment;
     }

     protected abstract void openInternal(String str);

     @Override
     public void onUrlOpened(String url) {
          // A fragment with no activity has no context to start from, so the URL is dropped.
          Activity act = this.fragment.getActivity();
          if (act != null) {
               Intent i = new Intent("android.intent.action.VIEW");
               i.setData(Uri.parse(url));
               // Failures such as no app handling the URL are swallowed, and the user stays on the
               // current screen.
               try {
                    act.startActivity(i);
               } catch (Exception ignored) {
               }
          }
     }

     @Override
     public void onUrlClosed(String url) {
          StringBuilder builder = new StringBuilder();
          // The base comes from the ok.server.url system property, or from the built-in default
          // when it is unset.
          builder.append(System.getProperty("ok.server.url", "https://m.ok.ru"));
          // Example: "feed" and "/feed" both become the base followed by "/feed"; a null url
          // throws at this check.
          if (!url.startsWith("/")) {
               builder.append('/');
          }

          openInternal(builder.append(url).toString());
     }
}
