/*
 * Hosts the OAuth login page in a WebView and returns the resulting token pair to its caller.
 * onCreate checks the ok_app_id extra and configures the WebView and its client. On a fresh start
 * it also sets the APPCAPS cookies and loads the authorize URL. The client intercepts navigation
 * to the redirect prefix, parses the URL fragment into extras and finishes with RESULT_OK or code
 * 3, while apphook login URLs reload the page. failedUrl is shared by the client callbacks,
 * showError and onRetry, so a retry reloads the page that failed.
 */
package ru.ok.oauthweb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.ok.b.callback.Descriptor;
import ru.ok.model.error.ErrorInfo;
import ru.ok.core.useragent.UserAgentProvider;
import ru.ok.oauthweb.di.OAuthWebComponent;
import ru.ok.view.error.ErrorViewDataFactory;
import ru.ok.view.error.SmartEmptyViewAnimated;
import ru.ok.view.error.StubViewData;
import ru.ok.view.error.ViewDataProvider;
import ru.ok.web.cookie.Cookie;
import ru.ok.cookie.CookieUtils;

public class OkOAuthLoginActivity extends Activity
    implements SmartEmptyViewAnimated.ButtonClickListener {

  /**
   * The leading dot on each domain makes the cookie cover subdomains. The second host is read from
   * the ok.server.url system property, with a default used when the property is unset.
   */
  private static final String[] cookieDomains = new String[] {".social-legacy.example", "." + Uri.parse(System.getProperty("ok.server.url", "https://social.example")).getHost()};

  /**
   * Set in the constructor by injection and read by configureWebSettings to build the user agent
   * suffix, so it must be set before onCreate runs.
   */
  public Descriptor sessionManager;

  private WebView webView;
  private SmartEmptyViewAnimated emptyView;
  private ViewDataProvider errorViewFactory;

  /**
   * Created in onCreate from the app id; it supplies both the redirect prefix and the authorize
   * URL.
   */
  private OkOAuthHelper oauthHelper;

  /**
   * Any navigation starting with this prefix is treated as the OAuth callback and is consumed
   * instead of loaded.
   */
  private String redirectUrlPrefix;
  /**
   * Non-null only while the last load failed. onPageStarted clears it, and onRetry reloads it.
   */
  private String failedUrl;

  public OkOAuthLoginActivity() {
    OAuthWebComponent.Holder.instance.inject(this);
  }

  /**
   * Timeout, IO, connect and host lookup failures map to error code 5; every other WebView error
   * maps to 1.
   */
  static ErrorInfo mapErrorCode(int errorCode, String description, String failingUrl) {
    switch (errorCode) {
      case WebViewClient.ERROR_TIMEOUT:
      case WebViewClient.ERROR_IO:
      case WebViewClient.ERROR_CONNECT:
      case WebViewClient.ERROR_HOST_LOOKUP:
        return new ErrorInfo(5);

      default:
        return new ErrorInfo(1);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String appId = getIntent().getStringExtra("ok_app_id");
    // Without an app id no authorize URL can be built. The activity therefore finishes at once
    // with result code 2 and an error extra, which LoginResultFragment reports as that error.
    if (TextUtils.isEmpty(appId)) {
      Intent intent = new Intent();
      intent.putExtra("error", "Missing extra param: ok_app_id");
      setResult(2, intent);
      finish();
      return;
    }

    oauthHelper = new OkOAuthHelper(appId);

    setContentView(R.layout.activity_oauth_login);

    webView = (WebView) findViewById(R.id.web_view_login);
    emptyView = (SmartEmptyViewAnimated) findViewById(R.id.empty_view);

    WebSettings wbs = webView.getSettings();

    configureWebSettings(wbs);

    webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled;
            // The redirect check runs first, so the callback URL is handled here and the WebView
            // never requests it.
            if (url.startsWith(redirectUrlPrefix)) {
              handleRedirect(url);
              handled = true;
            } else {
              ApphookLogin login = parseApphookLogin(url);
              if (login != null) {
                onApphookLogin(login);
                handled = true;
              } else {
                // Returning false lets the WebView load the URL itself.
                handled = false;
              }
            }

            return handled;
          }

          @Override
          public void onPageFinished(WebView view, String url) {
            // A failed load still fires onPageFinished, so the check on failedUrl keeps the error
            // view visible in that case.
            if (failedUrl == null) {
              emptyView.setVisibility(View.GONE);
            }
          }

          @Override
          public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // After a failure, a new load shows the empty view in state 1 until the page finishes.
            // The flag is then reset so that a successful finish hides the view.
            if (failedUrl != null) {
              emptyView.setVisibility(View.VISIBLE);
              emptyView.setState(1);
            }

            failedUrl = null;
          }

          @Override
          public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The URL is recorded before the error is shown, so onRetry reloads it and
            // onPageFinished leaves the error view up.
            failedUrl = failingUrl;

            ErrorInfo errorInfo = mapErrorCode(errorCode, description, failingUrl);
            showError(errorInfo);
          }
        });

    // Read once; the client compares every navigated URL against it.
    redirectUrlPrefix = oauthHelper.getRedirectUri();

    // Cookies are set and the page is loaded only on a fresh creation, not when the activity is
    // recreated from saved state.
    if (savedInstanceState == null) {
      CookieUtils.setCookies(this, buildAppCaps());
      loadLoginPage();
    }

    emptyView.setButtonClickListener(this);
  }

  private void configureWebSettings(WebSettings wbs) {
    wbs.setNeedInitialFocus(false);
    wbs.setUseWideViewPort(true);
    wbs.setCacheMode(WebSettings.LOAD_DEFAULT);
    wbs.setSupportMultipleWindows(false);
    wbs.setJavaScriptEnabled(true);
    wbs.setDomStorageEnabled(true);
    wbs.setAppCacheEnabled(true);
    wbs.setDatabaseEnabled(true);
    wbs.setGeolocationEnabled(false);
    wbs.setLoadsImagesAutomatically(true);
    wbs.setRenderPriority(WebSettings.RenderPriority.HIGH);
    wbs.setSaveFormData(false);
    wbs.setSavePassword(false);

    String userAgent = wbs.getUserAgentString();
    final String replacement = UserAgentProvider.getUserAgent(sessionManager);

    // The app suffix is appended once: if the default string already ends with it, nothing
    // changes, and an empty default is replaced outright. For example, the default "Mozilla/5.0 X"
    // with the suffix "App/1" becomes "Mozilla/5.0 X App/1".
    if (!TextUtils.isEmpty(userAgent)) {
      if (!userAgent.endsWith(replacement)) {
        userAgent = userAgent + " " + replacement;
      }
    } else {
      userAgent = replacement;
    }

    wbs.setUserAgentString(userAgent);
  }

  // Reads the OAuth result from the key=value pairs of the redirect URL fragment.
  private void handleRedirect(String url) {
    String accessToken = null;
    String sessionSecretKey = null;
    String error = null;
    Uri uri = Uri.parse(url);
    String fragment = uri.getFragment();
    Intent intent = new Intent();
    if (fragment != null) {
      // Walks the key=value pairs split on '&'. Values are taken raw, with no URL decoding, and a
      // segment with no '=' ends the loop. For "access_token=abc&session_secret_key=xyz": eq is
      // 12, end is 16, the key is "access_token" and the value "abc"; then i becomes 17 and the
      // last pair runs to the end of the string.
      for (int i = 0, len = fragment.length(); i < len; ) {
        int eq = fragment.indexOf('=', i);
        if (eq != -1) {
          String key = fragment.substring(i, eq);
          int end = fragment.indexOf('&', eq + 1);
          // The '&' search starts after eq, so end is at most eq only when indexOf returns -1. In
          // that case the value runs to the end of the fragment.
          if (end <= eq) {
            end = len;
          }
          String val = fragment.substring(eq + 1, end);

          // Unknown keys are skipped, and a repeated key keeps its last value.
          switch (key) {
            case "access_token":
              accessToken = val;
              break;
            case "session_secret_key":
              sessionSecretKey = val;
              break;
            case "error":
              error = val;
              break;
          }
          i = end + 1;
        } else {
          break;
        }
      }

      // RESULT_OK needs both the token and the secret to be non-empty. Otherwise code 3 carries
      // the server's error, or a fixed message when the server sent none.
      if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(sessionSecretKey)) {
        intent.putExtra("access_token", accessToken);
        intent.putExtra("session_secret_key", sessionSecretKey);
        setResult(RESULT_OK, intent);
      } else if (!TextUtils.isEmpty(error)) {
        intent.putExtra("error", error);
        setResult(3, intent);
      } else {
        intent.putExtra("error", "Received no token in OAuth response");
        setResult(3, intent);
      }

      // Every branch finishes the activity, so reaching the redirect URL always ends the login
      // screen.
      finish();
    } else {
      intent.putExtra("error", "Received no token in OAuth response");
      setResult(3, intent);
      finish();
    }
  }

  private void onApphookLogin(ApphookLogin login) {
    // The activity responds to an apphook login URL by loading the authorize page again.
    loadLoginPage();
  }

  /**
   * Builds one APPCAPS cookie for each entry in cookieDomains, all with the same value.
   */
  private static Cookie[] buildAppCaps() {
    int capDomainCount = cookieDomains.length;
    Cookie[] appCaps = new Cookie[capDomainCount];
    for (int i = 0; i < capDomainCount; ++i) {
      appCaps[i] = new Cookie(cookieDomains[i], "APPCAPS", "android_8_18.13.1|unauth");
    }
    return appCaps;
  }

  /**
   * Matches hierarchical URLs whose path starts with /apphook/login and returns null for any other
   * URL. The login and token values are null when the query lacks them.
   */
  private ApphookLogin parseApphookLogin(String url) {
    Uri uri = Uri.parse(url);

    ApphookLogin login = null;
    if (uri.isHierarchical()) {
      String path = uri.getPath();
      if (path != null && path.startsWith("/apphook/login")) {
        final String loginParam = uri.getQueryParameter("login");
        final String token = uri.getQueryParameter("token");
        login = new ApphookLogin(loginParam, token);
      }
    }

    return login;
  }

  private void loadLoginPage() {
    // Builds the authorize URL for a fixed list of scopes and hides the error view before loading
    // it.
    final String url =
        oauthHelper.buildAuthorizeUrl(new String[] {"VALUABLE_ACCESS", "PHOTO_CONTENT", "VIDEO_CONTENT", "LIKE", "LONG_ACCESS_TOKEN", "MESSAGING"}, "a", null);
    emptyView.setVisibility(View.GONE);
    webView.loadUrl(url);
  }

  /**
   * Shows the error stub built for errorInfo and switches the empty view to state 2.
   */
  void showError(ErrorInfo errorInfo) {
    emptyView.setVisibility(View.VISIBLE);

    if (errorViewFactory == null) { // Ok for single thread
      errorViewFactory = new ErrorViewDataFactory();
    }

    StubViewData errorViewData = errorViewFactory.createViewData(errorInfo);
    emptyView.setStubViewData(errorViewData, errorInfo.errorCode);
    emptyView.setState(2);
  }

  @Override
  public void onRetry(StubViewData viewData, int errorCode) {
    // Reloads the failed URL if one is recorded; otherwise starts again from the authorize page.
    if (failedUrl == null) {
      loadLoginPage();
    } else {
      webView.loadUrl(failedUrl);
    }
  }

  @Override
  public void onBackPressed() {
    // Back first steps through the WebView history. Only when there is none does the activity
    // finish with RESULT_CANCELED, which LoginResultFragment reports as a cancellation.
    if (webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
      webView.goBack();
    } else {
      setResult(Activity.RESULT_CANCELED);
      super.onBackPressed();
    }
  }

  /**
   * Holds the login and token query values of an apphook URL; either one may be null.
   */
  static class ApphookLogin {
    final String login;
    final String token;

    public ApphookLogin(String login, String token) {
      this.login = login;
      this.token = token;
    }

    @Override
    public String toString() {
      return "ApphookLogin{" +
          "login='" + login + '\'' +
          ", token='" + token + '\'' +
          '}';
    }
  }
}
