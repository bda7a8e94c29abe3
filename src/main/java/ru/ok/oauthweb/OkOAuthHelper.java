package ru.ok.oauthweb;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds the OAuth authorize page URL of the site and the redirect URI that the login activity
 * intercepts. The site is the one the system property ok.server.url names.
 */
public class OkOAuthHelper {
    private final String appId;

    public OkOAuthHelper(String appId) {
        this.appId = appId;
    }

    /**
     * A custom scheme of the app id, which no web page serves: the login page redirects to it with
     * the result in the fragment, and the activity catches it before the WebView loads it.
     */
    public String getRedirectUri() {
        return "okauth://ok" + appId;
    }

    /**
     * The authorize page asking for the given scopes (joined by ';') and a token in the redirect
     * fragment. A null layout or state is left out.
     */
    public String buildAuthorizeUrl(String[] scopes, String layout, String state) {
        Uri.Builder builder = Uri.parse(System.getProperty("ok.server.url", "https://connect.ok.ru")).buildUpon()
                .appendEncodedPath("oauth/authorize")
                .appendQueryParameter("client_id", appId)
                .appendQueryParameter("scope", TextUtils.join(";", scopes))
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("redirect_uri", getRedirectUri());
        if (layout != null) {
            builder.appendQueryParameter("layout", layout);
        }
        if (state != null) {
            builder.appendQueryParameter("state", state);
        }
        return builder.build().toString();
    }
}
