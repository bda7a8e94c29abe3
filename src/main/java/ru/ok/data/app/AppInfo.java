/*
 * Describes the app by the package name, version code and version name given at construction. It
 * also asks the package manager whether some other package is installed.
 */
package ru.ok.data.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ru.ok.b.callback.Descriptor;
import ru.ok.domain.urls.UrlResolver;

public class AppInfo implements Descriptor, UrlResolver {
  private final Application application;
  private final String packageName;
  private final int versionCode;
  private final String versionName;

  public AppInfo(Application application, String packageName, int versionCode, String versionName) {
    this.application = application;
    this.packageName = packageName;
    this.versionCode = versionCode;
    this.versionName = versionName;
  }

  @Override
  public String getName() {
    return packageName;
  }

  /**
   * Treats key as a package name. Returns true only when the package manager exists and
   * getPackageInfo finds the package; NameNotFoundException counts as not installed.
   */
  @Override
  public boolean hasKey(String key) {
    PackageManager manager = application.getPackageManager();
    if (manager == null) {
      return false;
    }
    try {
      PackageInfo info = manager.getPackageInfo(key, 0);
      return info != null;
    } catch (PackageManager.NameNotFoundException x) {
      return false;
    }
  }

  @Override
  public int getCount() {
    return versionCode;
  }

  @Override
  public String getType() {
    return versionName;
  }
}
