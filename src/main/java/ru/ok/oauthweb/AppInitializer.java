/*
 * Logout action that clears the application's stored cookies, using the Application given at
 * construction as the context.
 */
package ru.ok.oauthweb;

import android.app.Application;

import ru.ok.auth.logout.LogoutAction;
import ru.ok.cookie.CookieUtils;

public class AppInitializer implements LogoutAction {
  private final Application application;

  public AppInitializer(Application application) {
    this.application = application;
  }

  @Override
  public void execute() {
    CookieUtils.clearCookies(application);
  }
}
