/*
 * Decides whether a URL or a host belongs to a fixed set of hosts held in a lazily built map. Keys
 * and values both count as matching hosts.
 */
package ru.ok.b.urlmap;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class OkHostMapper implements UrlMatcher {
    private Map<String, String> hosts;

    /**
     * Builds the map on the first call and reuses it afterward; nothing changes its entries after
     * that.
     */
    private Map<String, String> getHosts() {
        if (this.hosts == null) {
            this.hosts = new HashMap();
            this.hosts.put("m.social-old.example", "m.social.example");
            this.hosts.put("www.social.example", "m.social.example");
            this.hosts.put("www.social-old.example", "m.social.example");
            this.hosts.put("test.social-old.example", "mtest.social.example");
            this.hosts.put("test.social.example", "mtest.social.example");
            this.hosts.put("social.example", "m.social.example");
            this.hosts.put("social-old.example", "m.social.example");
            this.hosts.put("test2.social-old.example", "mtest2.social.example");
            this.hosts.put("test2.social.example", "mtest2.social.example");
            this.hosts.put("connect.social-old.example", "connect.social.example");
            this.hosts.put("mapptest.social-old.example", "mapptest.social.example");
            this.hosts.put("apptest.social-old.example", "mapptest.social.example");
        }
        return this.hosts;
    }

    @Override
    public boolean matches(Uri url) {
        String host = url.getHost();
        // A URI with no host, such as a relative path, matches nothing.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return matches(host.toLowerCase());
    }

    @Override
    public boolean matches(String host) {
        Map<String, String> hosts = getHosts();
        if (hosts.containsKey(host) || hosts.containsValue(host)) {
            return true;
        }
        return false;
    }
}
