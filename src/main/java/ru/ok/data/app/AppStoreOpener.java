/*
 * Opens another app for a package name and an optional URL, trying three targets in turn: a deep
 * link inside that package, then the package's launch activity, then its store details page.
 * onEntryChanged drives this chain, and it tries the store page only when force is set.
 */
package ru.ok.data.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import ru.ok.b.callback.ValueObserver;
import ru.ok.util.PluralUtils;

public class AppStoreOpener implements ValueObserver {

  private final Activity activity;

  public AppStoreOpener(Activity activity) {
    this.activity = activity;
  }

  private String getOwnPackageName() {
    return activity.getPackageName();
  }

  private void openMarketPage(String packageName) {
    StringBuilder builder = new StringBuilder();
    builder.append("market://details?id=").append(packageName);

    String from = getOwnPackageName();
    if (!PluralUtils.isEmptyString(from)) {
      builder.append("&referrer=").append(from);
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(builder.toString()));
    try {
      activity.startActivity(intent);
    } catch (Exception e) {
    }
  }

  /**
   * Returns false without starting anything when no activity in packageName resolves the URI, so
   * the caller can fall back. Setting the resolved component makes the intent target that activity
   * directly.
   */
  private boolean tryOpenInPackage(PackageManager manager, String packageName, String uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(uri));
    intent.setPackage(packageName);
    ComponentName componentName = intent.resolveActivity(manager);
    if (componentName == null) {
      return false;
    }
    intent.setComponent(componentName);
    activity.startActivity(intent);
    return true;
  }

  @Override
  public void onEntryChanged(String packageName, String url, boolean force) {
    PackageManager manager = activity.getPackageManager();
    if (manager == null) return;

    if (!TextUtils.isEmpty(url) && tryOpenInPackage(manager, packageName, url)) {
      return;
    }

    Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
    ComponentName componentName = launchIntent == null ? null : launchIntent.getComponent();
    if (componentName == null) {
      if (force) {
        openMarketPage(packageName);
      }
    } else {
      launchIntent.setComponent(componentName);
      activity.startActivity(launchIntent);
    }
  }
}
