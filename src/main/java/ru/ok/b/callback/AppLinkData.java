package ru.ok.b.callback;

/**
 * A link to open in another app: the app's package name and the URL to hand it.
 */
public class AppLinkData {
    public final String packageName;
    public final String url;

    public AppLinkData(String packageName, String url) {
        this.packageName = packageName;
        this.url = url;
    }

    @Override
    public String toString() {
        return "AppLinkData{packageName='" + packageName + "', url='" + url + "'}";
    }
}
