package ru.ok.domain.urls;

import ru.ok.b.callback.Descriptor;

/**
 * The app's identity (package, version) and the apps installed beside it, as the API client and
 * link handling use it.
 */
public interface UrlResolver extends Descriptor {
}
