/*
 * Holds the results parsed from a batch response, one entry per call that got a result, and looks
 * them up by the request object that was added to the batch. getResult compares by identity rather
 * than equals and returns the first match. It throws NoSuchElementException carrying the request's
 * URI when the response held no result for that request.
 */
package ru.ok.android.batch;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import ru.ok.android.json.core.JsonRequest;

public final class BatchResult {

    private final ArrayList<Entry<?>> entries;

    BatchResult(
            ArrayList<Entry<?>> entries) {
        this.entries = entries;
    }

    public <T> T getResult(
            JsonRequest<T> request) {
        for (Entry<?> entry : entries) {
            if (entry.request == request) {
                return (T) entry.result;
            }
        }
        throw new NoSuchElementException(request.getUri().toString());
    }

    static final class Entry<T> {
        final JsonRequest<T> request;
        final T result;
        final String method;

        Entry(BatchRequest.Call<T> call, T result) {
            this.method = call.method;
            this.request = call.request;
            this.result = result;
        }
    }
}
