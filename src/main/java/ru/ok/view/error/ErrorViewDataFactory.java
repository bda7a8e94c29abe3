/*
 * Maps an error to stub content: error code 5 gets the no-connection animation and texts, and any
 * other code gets the unknown-error image and texts, both with a refresh button.
 */
package ru.ok.view.error;

import ru.ok.model.error.ErrorInfo;

public class ErrorViewDataFactory implements ViewDataProvider {
	@Override
	public StubViewData createViewData(ErrorInfo errorInfo) {
		return errorInfo.errorCode == 5 ? new StubViewData(R.anim.empty_view_no_connection,
				R.string.empty_view_title_no_connection, R.string.empty_view_subtitle_no_connection, R.string.refresh)
				: new StubViewData(R.drawable.empty_view_error_unknown, R.string.empty_view_unknown_title_error,
				R.string.empty_view_unknown_subtitle_error, R.string.refresh);
	}
}
