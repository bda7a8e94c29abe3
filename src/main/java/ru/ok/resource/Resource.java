/*
 * Immutable holder pairing a state code with optional data and error info. success and error set
 * the matching state and leave the other field null. The no-argument constructor builds an EMPTY
 * resource with both fields null.
 */
package ru.ok.resource;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.ok.model.error.ErrorInfo;

public class Resource<TData> {
    public final int state;
    public final TData data;
    public final ErrorInfo errorInfo;

    public Resource() {
        state = Status.EMPTY;
        data = null;
        errorInfo = null;
    }

    public Resource(int state, TData data, ErrorInfo errorInfo) {
        this.state = state;
        this.data = data;
        this.errorInfo = errorInfo;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<T>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(ErrorInfo errorInfo) {
        return new Resource<T>(Status.ERROR, null, errorInfo);
    }

    @Override
    public String toString() {
        return "Resource{" +
                "state=" + Status.StatusFormatter.stateName(state) +
                ", data=" + data +
                ", errorInfo='" + errorInfo + '\'' +
                '}';
    }

    /**
     * Source retention means the annotation exists only in source code to mark int values as
     * Status codes, while its constants stay usable at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

        int EMPTY = 1;
        int SUCCESS = 2;
        int ERROR = 3;

        final class StatusFormatter {
            public static String stateName(int state) {
                return "UNKNOWN(" + state + ")";
            }
        }
    }
}
