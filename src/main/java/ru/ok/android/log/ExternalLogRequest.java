/*
 * Sends a file's contents as log items through log.externalLog. write emits collector, then a data
 * object holding application, platform and items. items is a JSON array whose body is the file's
 * text passed to writeRaw. In omitted-value mode the file is not opened, and the items value is
 * replaced through Omissions. The response is ignored: read skips one value if any input remains
 * and returns null.
 */
package ru.ok.android.log;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import ru.ok.android.json.core.JsonRequest;
import ru.ok.android.json.stream.StreamException;
import ru.ok.android.json.core.UriUtils;
import ru.ok.android.json.omit.Omissions;
import ru.ok.android.json.value.JsonReader;
import ru.ok.android.json.value.JsonWriter;
import ru.ok.android.json.value.ReaderException;

public class ExternalLogRequest extends JsonRequest {
    private final static Uri logUri = UriUtils.toUri("log.externalLog");

    private final String collector;
    private final String application;
    private final String platform;
    private File file;

    public ExternalLogRequest(String collector, String application, String platform, File file) {
        this.collector = collector;
        this.application = application;
        this.platform = platform;
        this.file = file;
    }

    private void writeItems(JsonWriter out) throws IOException, StreamException {
        if(Omissions.isOmittedValue(out)) {
            Omissions.omitValue(out);
        }
        else {
            out.beginArray();
            // The file is decoded as UTF-8 and closed in finally even when writeRaw fails; a
            // ReaderException from writeRaw is rethrown as StreamException.
            Reader items = new InputStreamReader(new FileInputStream(file), "UTF-8");
            try {
                out.writeRaw(items);
            } catch (ReaderException e) {
                throw new StreamException(e);
            } finally {
                items.close();
            }
            out.endArray();
        }
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return skipItems(in);
    }

    @Override
    public void write(JsonWriter out) throws IOException, StreamException {
        out.name("collector");
        out.value(collector);
        out.name("data");
        out.beginObject();
        out.name("application");
        out.value(application);
        out.name("platform");
        out.value(platform);
        out.name("items");
        writeItems(out);
        out.endObject();
    }

    public Void skipItems(JsonReader in) throws IOException {
        if(in.remaining() != 0) {
            in.skipValue();
        }
        return null;
    }

    @Override
    public Uri getUri() {
        return logUri;
    }

    @Override
    public boolean isInline() {
        return true;
    }

    @Override
    public int startScope() {
        return 1;
    }
}
