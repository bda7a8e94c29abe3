/*
 * Bundles several JSON requests into one batch.execute call and splits the reply back into
 * per-request results. A Builder collects Call entries (the request, the method name derived from
 * its URI, and a skip-on-error flag) and hands its list over on build. write emits one method
 * object per call in the order they were added. parseResponse matches each response key to the
 * calls with the same method and reads each result through that call's own request. The results go
 * into a BatchResult, and the batch's start and end scopes are derived from its calls.
 */
package ru.ok.android.batch;

import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import ru.ok.android.json.core.JsonRequest;
import ru.ok.android.json.core.ProtocolException;
import ru.ok.android.json.core.ScopeNames;
import ru.ok.android.json.stream.StreamException;
import ru.ok.android.json.core.UriUtils;
import ru.ok.android.json.omit.Omissions;
import ru.ok.android.json.value.JsonException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonWriter;

public final class BatchRequest extends JsonRequest {

    /**
     * Sent as the top-level id field when non-null; left out otherwise.
     */
    private final String sessionKey;
    /**
     * Kept in the order calls were added; both write and the repeated-method branch of
     * parseResponse rely on this order.
     */
    private final ArrayList<Call<?>> calls;

    private static final Uri executeUri = UriUtils.toUri("batch.execute");

    private BatchRequest(String sessionKey, ArrayList<Call<?>> calls) {
        this.sessionKey = sessionKey;
        this.calls = calls;
    }

    /**
     * Counts the calls whose method equals a response key's method; parseResponse uses the count
     * to choose between a single result, an array of results and an unknown key.
     */
    private int countCalls(String method) {
        int n = 0;
        List<Call<?>> calls = this.calls;
        for (int i = 0, count = calls.size(); i < count; i++) {
            if (calls.get(i).method.equals(method)) {
                n++;
            }
        }
        return n;
    }

    /**
     * The request reads from a nested reader, so it sees only the current value; anything it
     * leaves unread there becomes a ProtocolException.
     */
    private static <T> BatchResult.Entry<T> executeCall(
            Call<T> call, JsonReader reader) throws IOException, ProtocolException {
        JsonRequest<T> request = call.request;
        JsonReader readerAhead = reader.nestedReader();
        T result = request.read(readerAhead);
        if (readerAhead.remaining() != 0) {
            throw new ProtocolException("Result not fully consumed by request " + request);
        }
        return new BatchResult.Entry<T>(call, result);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the first call with this method and throws NoSuchElementException when none matches;
     * parseResponse calls it only after countCalls gave 1.
     */
    private Call findCall(String method) {
        List<Call<?>> calls = this.calls;
        for (int i = 0, count = calls.size(); i < count; i++) {
            Call call = calls.get(i);
            if (call.method.equals(method)) {
                return call;
            }
        }
        throw new NoSuchElementException();
    }

    private static void beginParams(JsonWriter out) throws IOException {
        out.beginObject();
    }

    /**
     * Keeps matching calls in the order they were added, so index i lines up with the i-th element
     * of the response array.
     */
    private List<Call> findCalls(String method) {
        List<Call<?>> calls = this.calls;
        int size = calls.size();
        List<Call> found = new ArrayList<Call>(size);
        for (int i = 0; i < size; i++) {
            Call call = calls.get(i);
            if (call.method.equals(method)) {
                found.add(call);
            }
        }
        return found;
    }

    /**
     * Turns a JsonException from opening the response object into a ProtocolException.
     */
    private static void expectStart(JsonReader reader) throws IOException, ProtocolException {
        try {
            reader.beginObject();
        } catch (JsonException e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Opens the array holding results for a method that was batched more than once, converting a
     * JsonException into a ProtocolException as expectStart does.
     */
    private static void expectEnd(JsonReader reader) throws IOException, ProtocolException {
        try {
            reader.beginArray();
        } catch (JsonException e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Delegates to parseResponse, so the returned Object is a BatchResult.
     */
    @Override
    public Object read(JsonReader reader) throws IOException, ProtocolException {
        return parseResponse(reader);
    }

    @Override
    public void write(JsonWriter out) throws IOException, StreamException {
        // In omitted-value mode, as reported by Omissions, each call is preceded by writer
        // comments naming its request and, when they differ, its start and end scopes.
        final boolean omitted = Omissions.isOmittedValue(out);
        if (sessionKey != null) {
            out.name("id");
            out.value(sessionKey);
        }
        out.name("methods");
        out.beginArray();
        List<Call<?>> calls = this.calls;
        for (int i = 0, count = calls.size(); i < count; i++) {
            Call<?> call = calls.get(i);
            JsonRequest<?> request = call.request;
            out.beginObject();
            if (omitted) {
                out.comment(">> request %s", request);
                int startScope = request.startScope();
                int endScope = request.endScope();
                if (startScope != endScope) {
                    out.comment(
                            "scope = %s -> %s",
                            ScopeNames.toName(startScope),
                            ScopeNames.toName(endScope)
                    );
                }
            }
            // Each entry is written as method, a params object, and an optional onError; params is
            // opened here, the request writes its own fields inside it, and the object is then
            // closed.
            out.name("method");
            out.value(call.method);
            out.name("params");
            beginParams(out);
            request.write(out);
            out.endObject();
            // Calls added through addIgnoringErrors or addSecondary get onError SKIP.
            if (call.ignoreErrors) {
                out.name("onError");
                out.value("SKIP");
            }
            out.endObject();
        }
        out.endArray();
    }

    /**
     * Expects an object keyed by method id, each key mapping to a single result or, for a method
     * batched several times, to an array of results.
     */
    public BatchResult parseResponse(
            JsonReader reader) throws IOException, ProtocolException {
        ArrayList<BatchResult.Entry<?>> entries = new ArrayList<BatchResult.Entry<?>>(calls.size());
        expectStart(reader);
        while (reader.hasNext()) {
            // A key shorter than nine characters makes the substring below throw
            // StringIndexOutOfBoundsException.
            String methodId = reader.nextName();
            // drop the 9-character key suffix and restore the dotted method name
            String method = methodId.substring(0, methodId.length() - 9).replace('_', '.');
            // Example: with two calls whose method is users.getInfo, n is 2, so the value is read
            // as an array. Its first element goes to the first added call and its second to the
            // second. Extra elements are skipped. If the array is shorter, the remaining calls get
            // no entry, and getResult later throws for them. A key with n of 0 has its value
            // skipped.
            int n = countCalls(method);
            if (n == 1) {
                entries.add(executeCall(findCall(method), reader));
            } else if (n > 1) {
                List<Call> calls = findCalls(method);
                expectEnd(reader);
                for (int i = 0; i < n; i++) {
                    if (!reader.hasNext()) {
                        break;
                    }
                    entries.add(executeCall(calls.get(i), reader));
                }
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new BatchResult(entries);
    }

    @Override
    public Uri getUri() {
        return executeUri;
    }

    @Override
    public boolean isInline() {
        return true;
    }

    /**
     * With several calls, scans backwards from the last call and returns the end scope of the
     * first call whose start or end scope isn't 1, or 1 if all are 1. Example: calls scoped (1,1),
     * (3,4), (5,1) give 1, because the last call's start of 5 already stops the scan. No calls
     * give -2; one call gives its own end scope.
     */
    @Override
    public int endScope() {
        int result;
        switch (calls.size()) {
        case 0:
            result = -2;
            break;
        case 1:
            result = calls.get(0).request.endScope();
            break;
        default:
            result = 1;
            for (int i = calls.size() - 1; i >= 0; i--) {
                Call<?> call = calls.get(i);
                int startScope = call.request.startScope();
                int endScope = call.request.endScope();
                if (endScope != 1 || startScope != 1) {
                    result = endScope;
                    break;
                }
            }
            break;
        }
        return result;
    }

    /**
     * Mirror of endScope, scanning forwards and returning a start scope: for (1,1), (3,4), (5,1),
     * the first call with a scope other than 1 is (3,4), so the result is 3.
     */
    @Override
    public int startScope() {
        int result;
        switch (calls.size()) {
        case 0:
            result = -2;
            break;
        case 1:
            result = calls.get(0).request.startScope();
            break;
        default:
            result = 1;
            for (Call<?> call : calls) {
                int startScope = call.request.startScope();
                int endScope = call.request.endScope();
                if (startScope != 1 || endScope != 1) {
                    result = startScope;
                    break;
                }
            }
            break;
        }
        return result;
    }

    /**
     * The method string derived from the request URI is what parseResponse matches against
     * response keys.
     */
    static final class Call<T> {
        final JsonRequest<T> request;
        final String method;
        final boolean ignoreErrors;

        Call(JsonRequest<T> request, boolean ignoreErrors) {
            this.request = request;
            this.method = UriUtils.toMethod(request.getUri());
            this.ignoreErrors = ignoreErrors;
        }
    }

    public static final class Builder {
        private ArrayList<Call<?>> calls = new ArrayList<Call<?>>();
        private String sessionKey;

        Builder() {
        }

        public Builder add(JsonRequest<?> request) {
            calls.add(new Call(request, false));
            return this;
        }

        /**
         * Hands the list over and nulls the builder's fields, so the builder is single-use: a
         * later add dereferences a null list and throws NullPointerException.
         */
        public BatchRequest build() {
            ArrayList<Call<?>> calls = this.calls;
            this.calls = null;
            String sessionKey = this.sessionKey;
            this.sessionKey = null;
            return new BatchRequest(sessionKey, calls);
        }

        public Builder addIgnoringErrors(JsonRequest<?> request) {
            calls.add(new Call(request, true));
            return this;
        }

        /**
         * A call the batch is for: its failure fails the batch.
         */
        public Builder addPrimary(JsonRequest<?> request) {
            return add(request);
        }

        /**
         * A call whose failure is skipped (onError SKIP), leaving its result out.
         */
        public Builder addSecondary(JsonRequest<?> request) {
            return addIgnoringErrors(request);
        }
    }
}
