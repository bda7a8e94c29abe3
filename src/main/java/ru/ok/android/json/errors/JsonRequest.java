package ru.ok.android.json.errors;

import android.net.Uri;

import java.io.IOException;

import ru.ok.android.json.stream.JsonStreamException;
import ru.ok.android.json.value.JsonReader;

/**
 * A web request that is signed into a URL (see UrlSigner) rather than posted as an API call: the
 * page at &lt;prefix&gt;://&lt;module&gt;/&lt;path&gt; with the params addParams gives. The module
 * names the base URI the signer's builder was created for.
 */
public abstract class JsonRequest {

    protected abstract String getPrefix();

    protected abstract String getModule();

    protected abstract String getPath();

    protected abstract void addParams(RequestParams params);

    /**
     * The secret the URL is signed with; null (the default) signs with the session secret.
     */
    protected String getSecretKey() {
        return null;
    }

    /**
     * Reads the reply the page gives when fetched as JSON.
     */
    public abstract Object parse(JsonReader reader) throws IOException, JsonStreamException;

    public Uri getUri() {
        return new Uri.Builder().scheme(getPrefix()).authority(getModule()).appendEncodedPath(getPath()).build();
    }

    /**
     * What the signer reads: the module, the path, the params and the secret.
     */
    public final String module() {
        return getModule();
    }

    public final String path() {
        return getPath();
    }

    public final RequestParams params() {
        RequestParams params = new RequestParams();
        addParams(params);
        return params;
    }

    public final String secretKey() {
        return getSecretKey();
    }
}
