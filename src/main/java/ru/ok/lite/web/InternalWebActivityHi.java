/*
 * Shows a WebFragment for the URL passed in the "url" extra that createIntent writes, and closes
 * itself when that extra is missing.
 */
package ru.ok.lite.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import ru.ok.lite.hi.R;
import ru.ok.view.api.WebFragment;

public class InternalWebActivityHi extends AppCompatActivity {
     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_content_frame);
          String url = getUrlExtra();
          if (url == null) {
               finish();
          } else {
               showWeb(url);
          }
     }

     private void showWeb(String url) {
          FragmentManager fm = getSupportFragmentManager();
          // On recreation the restored fragment is found and swapped for a fresh one with the same
          // URL; on first launch the fragment is added. Either way, exactly one fragment carries
          // the "web" tag.
          boolean updated = fm.findFragmentByTag("web") != null;
          FragmentTransaction ft = fm.beginTransaction();
          WebFragment fragment = WebFragment.newInstance(url);
          if (updated) {
               ft.replace(R.id.content_frame, fragment, "web");
          } else {
               ft.add(R.id.content_frame, fragment, "web");
          }

          ft.commit();
     }

     private String getUrlExtra() {
          Intent intent = getIntent();
          // A missing intent or extra gives null, which onCreate turns into finish().
          return intent == null ? null : intent.getStringExtra("url");
     }

     public static Intent createIntent(Context context, String url) {
          Intent intent = new Intent(context, InternalWebActivityHi.class);
          intent.putExtra("url", url);
          return intent;
     }
}
