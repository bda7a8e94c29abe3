package ru.ok.android.json.errors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Name/value params of a signed web request, in the order added. Null values are kept here and
 * left out of the signed URL.
 */
public final class RequestParams {
    private final List<String[]> params = new ArrayList<>();

    public RequestParams add(String name, String value) {
        params.add(new String[]{name, value});
        return this;
    }

    /**
     * Each entry is {name, value}.
     */
    public List<String[]> getParams() {
        return Collections.unmodifiableList(params);
    }
}
