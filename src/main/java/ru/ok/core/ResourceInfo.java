package ru.ok.core;

import ru.ok.model.error.ErrorInfo;
import ru.ok.resource.Resource;

/**
 * A Resource stored through the shared object writer (type code 45): state plus data or error.
 */
public class ResourceInfo<TData> extends Resource<TData> {

    public ResourceInfo(int state, TData data, ErrorInfo errorInfo) {
        super(state, data, errorInfo);
    }
}
