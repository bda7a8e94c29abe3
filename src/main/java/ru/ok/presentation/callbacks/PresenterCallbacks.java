/*
 * Callbacks for reporting a result with its ErrorInfo, finishing, and retrying.
 */
package ru.ok.presentation.callbacks;

import ru.ok.model.error.ErrorInfo;

public interface PresenterCallbacks {

    void onResult(ErrorInfo errorInfo);

    void onFinish();

    void onRetry();
}
