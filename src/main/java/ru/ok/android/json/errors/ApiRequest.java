package ru.ok.android.json.errors;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.ok.android.json.core.JsonRequest;
import ru.ok.android.json.core.ProtocolException;
import ru.ok.android.json.core.UriUtils;
import ru.ok.android.json.core.ValueSource;
import ru.ok.android.json.stream.ApiResponseException;
import ru.ok.android.json.stream.StreamException;
import ru.ok.android.json.value.JsonDeserializer;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonWriter;

/**
 * An API call built from a method name, its params and the parser of its result. builder, create,
 * of and newBuilder all start a Builder; param and addParam add a param (a null string is left
 * out); build, parser and withParser finish it.
 */
public class ApiRequest<T> extends JsonRequest<T> {
    private final Uri uri;
    private final List<ValueSource<?>> params;
    private final int scope;
    private final JsonDeserializer<T> parser;

    /**
     * Stores params as given; Builder passes an unmodifiable copy, while Wrapped passes an empty
     * list and a null parser because it overrides every method that would use them.
     */
    ApiRequest(Uri uri, List<ValueSource<?>> params, int scope, JsonDeserializer<T> parser) {
        this.uri = uri;
        this.params = params;
        this.scope = scope;
        this.parser = parser;
    }

    public static Builder builder(String method) {
        return new Builder(method);
    }

    /**
     * create, of and newBuilder each just return builder(method).
     */
    public static Builder create(String method) {
        return builder(method);
    }

    public static Builder of(String method) {
        return builder(method);
    }

    public static Builder newBuilder(String method) {
        return builder(method);
    }

    /**
     * Lets any JsonRequest (a BatchRequest, for example) go wherever an ApiRequest is taken: the
     * result keeps the request's method, params, scopes and reading.
     */
    public static <T> ApiRequest<T> wrap(JsonRequest<T> request) {
        return new Wrapped<T>(request);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /**
     * Same value startScope returns.
     */
    public int getScope() {
        return scope;
    }

    public List<ValueSource<?>> getParams() {
        return params;
    }

    /**
     * Writes each param's name and value in the order added; it neither opens nor closes the
     * object, which ApiRequestBuilder.writeBody does around it.
     */
    public void writeParams(JsonWriter out) throws IOException {
        for (ValueSource<?> param : params) {
            param.write(out);
        }
    }

    /**
     * Parse failures come out as ApiResponseException.
     */
    public T parseResponse(JsonReader reader) throws IOException, ApiResponseException {
        // ApiResponseException is caught first so it is not wrapped twice; any other JsonException
        // becomes an ApiResponseException, and IOException passes through.
        try {
            return parser.parse(reader);
        } catch (ApiResponseException e) {
            throw e;
        } catch (JsonException e) {
            throw new ApiResponseException(e);
        }
    }

    @Override
    public T read(JsonReader reader) throws IOException, ProtocolException {
        return parseResponse(reader);
    }

    @Override
    public void write(JsonWriter out) throws IOException, StreamException {
        writeParams(out);
    }

    @Override
    public int startScope() {
        // ApiRequestBuilder leaves session_key out when this is -1.
        return scope;
    }

    public static final class Builder {
        private final String method;
        private final ArrayList<ValueSource<?>> params = new ArrayList<>();
        /**
         * Stays 0 unless scope is called.
         */
        private int scope;

        Builder(String method) {
            this.method = method;
        }

        /**
         * Null values add nothing, so param("fid", (String) null) then param("count", 5) gives the
         * single param count=5; int, long and boolean values are boxed and never null.
         */
        private Builder add(String name, Object value) {
            if (value != null) {
                params.add(new ValueMethod<Object>(value).createSource(name));
            }
            return this;
        }

        public Builder param(String name, String value) {
            return add(name, value);
        }

        public Builder param(String name, int value) {
            return add(name, value);
        }

        public Builder param(String name, long value) {
            return add(name, value);
        }

        public Builder param(String name, boolean value) {
            return add(name, value);
        }

        /**
         * A value method writes its own value; a SupplierMethod makes the server take it from an
         * earlier call of the same batch.
         */
        public Builder param(String name, ValueMethod<?> value) {
            // Unlike the other overloads this has no null check: createSource is called on value
            // directly.
            params.add(value.createSource(name));
            return this;
        }

        public Builder addParam(String name, String value) {
            return param(name, value);
        }

        public Builder addParam(String name, int value) {
            return param(name, value);
        }

        public Builder addParam(String name, long value) {
            return param(name, value);
        }

        public Builder addParam(String name, boolean value) {
            return param(name, value);
        }

        public Builder addParam(String name, ValueMethod<?> value) {
            return param(name, value);
        }

        public Builder scope(int scope) {
            // Repeated calls overwrite; the last scope set is the one built.
            this.scope = scope;
            return this;
        }

        public <T> ApiRequest<T> build(JsonDeserializer<T> parser) {
            // The params are copied before wrapping, so the Builder can keep adding and build
            // again without changing requests already built.
            return new ApiRequest<T>(UriUtils.toUri(method), Collections.unmodifiableList(new ArrayList<ValueSource<?>>(params)), scope, parser);
        }

        public <T> ApiRequest<T> parser(JsonDeserializer<T> parser) {
            return build(parser);
        }

        public <T> ApiRequest<T> withParser(JsonDeserializer<T> parser) {
            return build(parser);
        }
    }

    private static final class Wrapped<T> extends ApiRequest<T> {
        private final JsonRequest<T> request;

        Wrapped(JsonRequest<T> request) {
            // The URI and start scope are read once here; getParams on a wrapped request is always
            // empty and getScope returns this captured start scope.
            super(request.getUri(), Collections.<ValueSource<?>>emptyList(), request.startScope(), null);
            this.request = request;
        }

        @Override
        public void writeParams(JsonWriter out) throws IOException {
            // writeParams declares only IOException, so a StreamException from the wrapped request
            // is carried as its cause.
            try {
                request.write(out);
            } catch (StreamException e) {
                throw new IOException(e);
            }
        }

        @Override
        public T parseResponse(JsonReader reader) throws IOException, ApiResponseException {
            try {
                // As in the base parseResponse, an ApiResponseException passes through and any
                // other ProtocolException is wrapped.
                return request.read(reader);
            } catch (ApiResponseException e) {
                throw e;
            } catch (ProtocolException e) {
                throw new ApiResponseException(e);
            }
        }

        @Override
        public T read(JsonReader reader) throws IOException, ProtocolException {
            // Reads directly through the wrapped request, so its exceptions keep their own types.
            return request.read(reader);
        }

        @Override
        public void write(JsonWriter out) throws IOException, StreamException {
            // ApiRequestBuilder.writeBody calls this, so a StreamException reaches it unwrapped
            // there.
            request.write(out);
        }

        @Override
        public boolean isInline() {
            // Inline mode and the end scope come from the wrapped request at each call rather than
            // being captured.
            return request.isInline();
        }

        @Override
        public int endScope() {
            return request.endScope();
        }

        @Override
        public String toString() {
            return request.toString();
        }
    }
}
