/*
 * Sends each API call over HttpURLConnection. call snapshots the config, builds and signs the JSON
 * body once in writeBody, derives the URL from the config's base URI and the request's method,
 * sends it through send, and turns the reply into a result or an exception in readReply and
 * parseError. The cache flag, retry flag and header map are mutable fields read at every call, so
 * changing them affects later calls only. getHeaders is the hook a subclass such as DigestRequest
 * overrides to add headers.
 */
package ru.ok.android.json.digest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Map;

import ru.ok.android.hex.HexCodec;
import ru.ok.android.json.core.UriUtils;
import ru.ok.android.json.errors.ApiRequest;
import ru.ok.android.json.stream.ApiClient;
import ru.ok.android.json.stream.ApiConfig;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.stream.ApiRequestException;
import ru.ok.android.json.stream.ServerException;
import ru.ok.android.json.stream.StreamException;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonWriter;
import ru.ok.android.json.value.StringJsonReader;
import ru.ok.android.writer.EncodingWriter;

/**
 * Sends API calls over HTTP with the ApiConfig it is given.
 * <p>
 * Wire format: POST &lt;base&gt;/api/&lt;method&gt; with Content-Type application/json; the body is
 * one JSON object holding the call's params as the request writes them, then "application_key",
 * then "session_key" when the config has a session and the call's scope is not -1, then "sig": the
 * lower-case hex MD5 of the body bytes written before it followed by the session secret (without
 * a session the signature is the empty digest, ""). HTTP 200: the body is the call's result. Any
 * other status with a body {"error_code":&lt;int&gt;,"error_msg":"&lt;text&gt;"} gives an
 * ApiException with that code; another error body gives a ServerException with the HTTP status.
 */
public class ApiRequestBuilder implements ApiClient {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Used as both the connect and the read timeout, so each attempt can wait up to 30 seconds for
     * each.
     */
    private static final int TIMEOUT_MS = 30000;

    /**
     * Passed to setUseCaches on every connection send opens.
     */
    private boolean cacheEnabled = true;
    /**
     * When true a call gets two attempts, otherwise one.
     */
    private boolean retryEnabled = true;
    private ApiConfig config;
    private Map<String, String> headers = Collections.emptyMap();

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public void setApiConfig(ApiConfig config) {
        this.config = config;
    }

    public ApiConfig getApiConfig() {
        return config;
    }

    /**
     * HTTP headers sent with every call.
     */
    public void setHeaders(Map<String, String> headers) {
        // A null map is stored as the empty map, so send can iterate it without a null check.
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    protected Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * With retries on, a call whose connection fails before a reply arrives is sent once more.
     */
    @Override
    public <T> T call(ApiRequest<T> request) throws IOException, ApiException {
        // Read once into a local so a concurrent setApiConfig cannot change the config between
        // signing and sending.
        ApiConfig config = this.config;
        if (config == null) {
            throw new ApiInvocationException("No ApiConfig set for " + request);
        }
        // The body is built and signed before any connection is opened, so a retry resends the
        // same bytes and a signing failure makes no request at all.
        byte[] body = writeBody(config, request);
        URL url = new URL(config.getUri().buildUpon()
                .appendEncodedPath(UriUtils.API)
                .appendEncodedPath(UriUtils.toMethod(request.getUri()))
                .build().toString());
        int attempts = retryEnabled ? 2 : 1;
        // Example with retries on: an IOException on attempt 1 continues to attempt 2, and one on
        // attempt 2 is rethrown. Failures while reading a reply are never retried.
        for (int attempt = 1; ; attempt++) {
            HttpURLConnection connection;
            int status;
            try {
                connection = send(url, body);
                status = connection.getResponseCode();
            } catch (IOException e) {
                if (attempt < attempts) {
                    continue;
                }
                throw e;
            }
            try {
                // disconnect comes only after readReply has read the whole reply or built its
                // exception, since both read from the open connection.
                return readReply(connection, status, request);
            } finally {
                connection.disconnect();
            }
        }
    }

    private HttpURLConnection send(URL url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setUseCaches(cacheEnabled);
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        // Set before the custom headers, so a header map entry with the same name replaces these
        // values.
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("Accept", "application/json");
        for (Map.Entry<String, String> header : getHeaders().entrySet()) {
            // Entries with a null key or value are skipped rather than passed to
            // setRequestProperty.
            if (header.getKey() != null && header.getValue() != null) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Fixed-length mode sends the known Content-Length and streams the body instead of
        // buffering it in the connection.
        connection.setFixedLengthStreamingMode(body.length);
        OutputStream out = connection.getOutputStream();
        try {
            out.write(body);
        } finally {
            out.close();
        }
        return connection;
    }

    private static <T> T readReply(HttpURLConnection connection, int status, ApiRequest<T> request) throws IOException, ApiException {
        if (status == HttpURLConnection.HTTP_OK) {
            InputStream in = connection.getInputStream();
            try {
                // Only a 200 reply reaches the request's reader, decoded as UTF-8; the stream is
                // closed even when parsing fails.
                return request.read(new JsonReader(new InputStreamReader(in, UTF_8)));
            } finally {
                in.close();
            }
        }
        // getErrorStream can return null when the server sent no body; the text then stays empty.
        InputStream err = connection.getErrorStream();
        String text = "";
        if (err != null) {
            try {
                text = new String(readAll(err), UTF_8);
            } finally {
                err.close();
            }
        }
        throw parseError(status, text);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // Reads until end of stream (-1); a zero-byte read just loops again.
        while ((count = in.read(buffer)) >= 0) {
            bytes.write(buffer, 0, count);
        }
        return bytes.toByteArray();
    }

    /**
     * {"error_code":..,"error_msg":..} gives ApiException; anything else ServerException.
     */
    static ApiException parseError(int status, String text) {
        Integer code = null;
        String message = null;
        try {
            JsonReader reader = new StringJsonReader(text);
            // Only a body that starts with an object is searched; for a plain-text body "oops"
            // with status 500 the result is a ServerException with message "HTTP 500: oops".
            if (reader.peek() == '{') {
                reader.beginObject();
                // Unknown fields are skipped; if a name repeats, the last value wins.
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if ("error_code".equals(name)) {
                        code = reader.intValue();
                    } else if ("error_msg".equals(name)) {
                        message = reader.nextStringOrNull();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            }
        } catch (IOException | JsonException e) {
            // A malformed body discards any code already read, so a half-parsed error becomes a
            // ServerException rather than an ApiException.
            code = null;
        }
        if (code == null) {
            return new ServerException(status, "HTTP " + status + (text.isEmpty() ? "" : ": " + text));
        }
        return new ApiException(code, message);
    }

    private static <T> byte[] writeBody(ApiConfig config, ApiRequest<T> request) throws IOException, ApiException {
        String secret = config.getSecretKey();
        MessageDigest digest;
        // Without a session secret NullDigest is used in place of MD5, giving the empty signature
        // the class comment describes.
        if (secret == null) {
            digest = NullDigest.INSTANCE;
        } else {
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new ApiInvocationException(e);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Bytes the writer emits go through DigestOutputStream into both bytes and digest; this is
        // how the signature covers exactly the serialized text.
        JsonWriter out = new JsonWriter(new EncodingWriter(new DigestOutputStream(bytes, digest)));
        // The opening brace is written, and so signed, before the params; request.write must add
        // only name/value pairs inside this object.
        out.beginObject();
        try {
            request.write(out);
        } catch (ApiException e) {
            throw e;
        } catch (StreamException e) {
            throw new ApiRequestException(e);
        }
        String applicationKey = config.getApplicationKey();
        if (applicationKey != null) {
            out.name("application_key").value(applicationKey);
        }
        // A start scope of -1 drops only session_key; the session secret below still joins the
        // digest whenever the config has one.
        boolean withSession = config.hasSession() && request.startScope() != -1;
        if (withSession) {
            out.name("session_key").value(config.getKey());
        }
        // The flush pushes buffered JSON through the digest stream before the secret is appended;
        // without it trailing fields could be missing from the signature.
        out.flush();
        if (secret != null) {
            digest.update(secret.getBytes(UTF_8));
        }
        // digest() finishes the hash here, so the bytes of the "sig" field written afterwards are
        // not part of the signature.
        out.name("sig").value(toHex(digest.digest()));
        out.endObject();
        out.close();
        return bytes.toByteArray();
    }

    static String toHex(byte[] digest) throws IOException {
        // Sized for two hex characters per digest byte, 32 for a 16-byte MD5.
        ByteArrayOutputStream hex = new ByteArrayOutputStream(digest.length * 2);
        HexCodec.writeHexBytes(hex, digest);
        return new String(hex.toByteArray(), UTF_8);
    }

    @Override
    public String toString() {
        // Uses the config's own toString, which reports whether a session exists but not its keys.
        return "ApiRequestBuilder{" + config + "}";
    }
}
