package ru.ok.android.json.digest;

import android.net.Uri;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.ok.android.json.errors.JsonRequest;
import ru.ok.android.json.stream.ApiConfig;
import ru.ok.android.json.stream.RequestBuilder;

/**
 * Turns a web request into a signed URL: &lt;base&gt;/&lt;path&gt;?&lt;params&gt;, where base is the
 * URI of the builder's config (its name must be the request's module). To the request's params
 * (null values left out) come application_key, session_key and sig: the lower-case hex MD5 of the
 * params sorted by name as name=value, followed by the secret (the request's own, or the session
 * secret).
 */
public class UrlSigner {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private RequestBuilder builder;

    public void setBuilder(RequestBuilder builder) {
        this.builder = builder;
    }

    public String sign(JsonRequest request) throws DigestException {
        if (builder == null) {
            throw new IllegalStateException("No RequestBuilder set");
        }
        ApiConfig config = builder.getConfig();
        if (!config.getName().equals(request.module())) {
            throw new IllegalArgumentException("No base URI for module " + request.module() + " (have " + config.getName() + ")");
        }
        List<String[]> params = new ArrayList<>();
        for (String[] param : request.params().getParams()) {
            if (param[1] != null) {
                params.add(param);
            }
        }
        if (config.getApplicationKey() != null) {
            params.add(new String[]{"application_key", config.getApplicationKey()});
        }
        if (config.getKey() != null) {
            params.add(new String[]{"session_key", config.getKey()});
        }
        String secret = request.secretKey() != null ? request.secretKey() : config.getSecretKey();

        List<String[]> sorted = new ArrayList<>(params);
        Collections.sort(sorted, (a, b) -> a[0].compareTo(b[0]));
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new DigestException(e);
        }
        for (String[] param : sorted) {
            digest.update((param[0] + "=" + param[1]).getBytes(UTF_8));
        }
        if (secret != null) {
            digest.update(secret.getBytes(UTF_8));
        }
        String sig;
        try {
            sig = ApiRequestBuilder.toHex(digest.digest());
        } catch (IOException e) {
            throw new DigestException(e);
        }

        Uri.Builder url = config.getUri().buildUpon().appendEncodedPath(request.path());
        for (String[] param : params) {
            url.appendQueryParameter(param[0], param[1]);
        }
        url.appendQueryParameter("sig", sig);
        return url.build().toString();
    }
}
