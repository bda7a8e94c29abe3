package ru.ok.android.json.stream;

import java.io.IOException;

import ru.ok.android.json.core.JsonRequest;
import ru.ok.android.json.core.ProtocolException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonWriter;

/**
 * A call whose result is also handed to the requester: read parses the reply and passes the
 * result to onResult before returning it. Settings loaders are such calls (see AbstractLoader),
 * so they can be added to a batch.
 */
public abstract class SettingsRequest<T> extends JsonRequest<T> {

    public abstract Object parseResponse(JsonReader reader) throws IOException, ApiResponseException;

    public abstract void onResult(T result);

    public abstract void writeParams(JsonWriter out) throws IOException, ApiRequestException;

    public abstract int getScope();

    @Override
    @SuppressWarnings("unchecked")
    public T read(JsonReader reader) throws IOException, ProtocolException {
        T result = (T) parseResponse(reader);
        onResult(result);
        return result;
    }

    @Override
    public void write(JsonWriter out) throws IOException, StreamException {
        writeParams(out);
    }

    @Override
    public int startScope() {
        return getScope();
    }
}
