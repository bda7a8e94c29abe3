/*
 * Recognizes login hook URLs and carries their login, token and redirect query values.
 */
package ru.ok.view.api.hook;

import android.net.Uri;

public class LoginAppHook {
    public final String login;
    public final String token;
    public final String redirectUrl;

    public LoginAppHook(String login, String token, String redirectUrl) {
        this.login = login;
        this.token = token;
        this.redirectUrl = redirectUrl;
    }

    public static LoginAppHook parse(String s) {
        LoginAppHook loginAppHook = null;
        Uri uri = Uri.parse(s);
        if (uri.isHierarchical()) {
            String path = uri.getPath();
            if (path != null && path.startsWith("/apphook/login")) {
                String login = uri.getQueryParameter("login");
                String token = uri.getQueryParameter("token");
                String redirect = uri.getQueryParameter("redirect");

                loginAppHook = new LoginAppHook(login, token, redirect);
            }
        }

        return loginAppHook;
    }

    @Override
    public String toString() {
        return "LoginAppHook{" +
                "login='" + login + '\'' +
                ", token='" + token + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                '}';
    }

}
