/*
 * Supplies the stub content that EmptyViewAdapter shows for an error result.
 */
package ru.ok.view.error;

import ru.ok.model.error.ErrorInfo;

public interface ViewDataProvider {
	StubViewData createViewData(ErrorInfo errorInfo);
}
