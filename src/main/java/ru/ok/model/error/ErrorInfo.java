/*
 * Immutable error description holding a numeric code, an optional message and an optional payload
 * object.
 */
package ru.ok.model.error;

public class ErrorInfo {
    public final int errorCode;
    public final String errorMessage;
    public final Object payload;

    public ErrorInfo(final int errorCode) {
        this(errorCode, null, null);
    }

    public ErrorInfo(final int errorCode, final String errorMessage, final Object payload) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.payload = payload;
    }

    @Override
    public String toString() {
        // Shows the code in hex: 255 prints as "0xff", and -1 as "0xffffffff" because toHexString
        // uses the unsigned two's-complement form.
        return "ErrorInfo{" +
                "errorCode=0x" + Integer.toHexString(errorCode) +
                ", errorMessage='" + errorMessage + '\'' +
                ", payload=" + payload +
                '}';
    }
}
