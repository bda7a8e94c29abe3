/*
 * Maps exceptions to ErrorInfo codes: UnknownHostException or NetworkUnavailableException gives 5;
 * ApiException 455 gives 6 with message "455: text"; everything else, including other API codes,
 * gives 1.
 */
package ru.ok.data.api;

import java.net.UnknownHostException;

import ru.ok.android.json.stream.ApiException;
import ru.ok.model.error.ErrorInfo;

public final class ErrorMapper {

	public static ErrorInfo map(Exception error) {
		if (error instanceof UnknownHostException || error instanceof NetworkUnavailableException) {
			return new ErrorInfo(5, error.getMessage(), null);
		} else if (error instanceof ApiException) {
			ApiException apiException = (ApiException) error;
			int errorCode = apiException.getErrorCode();
			String message = error.getMessage();
			if (errorCode == 455) {
				return new ErrorInfo(6, errorCode + ": " + message, null);
			}
		}
		return new ErrorInfo(1, error.getMessage(), null);
	}

}
