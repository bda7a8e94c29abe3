/*
 * Starts the web OAuth login and turns its activity result into a LoginResult. When the earlier
 * login step finishes, onFinished opens OkOAuthLoginActivity with the app id through a result
 * fragment. That fragment's onResult maps the returned code and extras to a success, a
 * cancellation or an error, then stores the result in the injected ResourceSource.
 */
package ru.ok.oauthweb;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import ru.ok.arch.lifecycle.ResultFragment;
import ru.ok.resource.ResourceSource;
import ru.ok.auth.login.LoginResult;
import ru.ok.oauthweb.di.OAuthWebComponent;
import ru.ok.presentation.login.LoginFinishListener;

public class LoginLauncher implements LoginFinishListener {
  private final FragmentActivity fragment;
  private final String appId;

  public LoginLauncher(FragmentActivity fragment, String appId) {
    this.fragment = fragment;
    this.appId = appId;
  }

  @Override
  public void onFinished() {
    Intent intent = new Intent(fragment, OkOAuthLoginActivity.class);
    intent.putExtra("ok_app_id", appId);
    LoginLauncher.LoginResultFragment resultFragment = new LoginResultFragment();
    // Request code 1 must match the requestCode check at the top of onResult, otherwise every
    // result is ignored.
    ResultFragment.startForResult(resultFragment, fragment.getSupportFragmentManager(), "ok-oauth-login", intent, 1);
  }

  public static class LoginResultFragment extends ResultFragment {
    public LoginResultFragment() {
      // Injection runs in the constructor, so resultHandler is already set before any result
      // arrives, including after the system recreates the fragment through this no-arg
      // constructor.
      OAuthWebComponent.Holder.instance.inject(this);
    }

    public ResourceSource resultHandler;

    @Override
    protected void onResult(int requestCode, int resultCode, Intent result, Intent activityResult) {
      if (requestCode != 1) return;

      LoginResult loginResult;
      if (resultCode == Activity.RESULT_OK) {
        if (result != null) {
          String token = result.getStringExtra("access_token");
          String sessionSecretKey = result.getStringExtra("session_secret_key");
          // Even under RESULT_OK, both the token and the secret must be non-empty, otherwise the
          // result is reported as an error.
          if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(sessionSecretKey)) {
            loginResult = LoginResult.success("dummy_login", new OkOAuthCredentials(token, sessionSecretKey));
          } else {
            loginResult = LoginResult.error("empty result");
          }
        } else {
          loginResult = LoginResult.error("null result");
        }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        loginResult = LoginResult.cancelled();
      } else {
        // Any other code reads the error extra, falling back to "unknown". Examples are code 2 for
        // a missing app id and code 3 for a failed redirect, both set by OkOAuthLoginActivity.
        String error = result == null ? null : result.getStringExtra("error");
        loginResult = LoginResult.error(TextUtils.isEmpty(error) ? "unknown" : error);
      }

      deliverResult(loginResult);
    }

    private void deliverResult(LoginResult loginResult) {
      this.resultHandler.setState(loginResult);
    }
  }
}
