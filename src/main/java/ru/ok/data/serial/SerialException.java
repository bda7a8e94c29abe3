/*
 * Signals a serialization format error. As an IOException, it is caught by IOException handlers.
 */
package ru.ok.data.serial;

import java.io.IOException;

public class SerialException extends IOException {

	public SerialException(String message) {
		super(message);
	}

	public SerialException(String message, Throwable cause) {
		super(message, cause);
	}
}
