/*
 * Receives an operation's result, its failure, or fractional progress.
 */
package bo.pic.android.media.util;

public interface Callback<T> {
    void onSuccess(T result);
    void onError(Throwable error);
    void onProgress(float progress);
}
