package ru.ok.android.json.stream;

import java.io.IOException;

import ru.ok.android.batch.BatchRequest;
import ru.ok.android.batch.BatchResult;
import ru.ok.android.json.errors.ApiRequest;

/**
 * Makes API calls. call and execute are the same call; a batch goes through call(ApiRequest) like
 * any other call, so what an implementation does around a call (session, retry) applies to
 * batches too.
 */
public interface ApiClient {

    <T> T call(ApiRequest<T> request) throws IOException, ApiException;

    default <T> T execute(ApiRequest<T> request) throws IOException, ApiException {
        return call(request);
    }

    default BatchResult execute(BatchRequest batch) throws IOException, ApiException {
        return (BatchResult) call(ApiRequest.wrap(batch));
    }

    /**
     * Like execute, but, as call does in clients that declare no exceptions, I/O and API errors
     * are thrown undeclared.
     */
    default BatchResult call(BatchRequest batch) {
        try {
            return execute(batch);
        } catch (IOException | ApiException e) {
            throw ApiClient.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Throws a checked exception without declaring it; the return type lets callers write
     * "throw rethrow(e)".
     */
    @SuppressWarnings("unchecked")
    static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
