package ru.ok.android.json.core;

import android.net.Uri;

import java.io.IOException;

import ru.ok.android.json.stream.StreamException;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonWriter;

/**
 * One API call: its method (as a URI, see UriUtils), its params written as name/value pairs into
 * the open params object, and the reading of its result.
 * <p>
 * Scopes say what credentials the call runs with: -1 the application key only, 0 the session when
 * there is one, 1 the session; a call that changes the session has different start and end
 * scopes. ScopeNames names them.
 */
public abstract class JsonRequest<T> {

    public abstract Uri getUri();

    /**
     * Reads the call's result, which is the reader's next value.
     */
    public abstract T read(JsonReader reader) throws IOException, ProtocolException;

    /**
     * Writes the params as name/value pairs into the object the caller has opened.
     */
    public abstract void write(JsonWriter out) throws IOException, StreamException;

    /**
     * True when params hold nested JSON (objects or arrays) rather than flat values.
     */
    public boolean isInline() {
        return false;
    }

    public int startScope() {
        return 0;
    }

    public int endScope() {
        return startScope();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getUri() + "}";
    }
}
