/*
 * Immutable logout outcome made through two factories: resultType 0 with a null errorInfo for
 * success, or 1 carrying the given errorInfo for an error.
 */
package ru.ok.auth.logout;

public class LogoutResult {
    public final String errorInfo;
    public final int resultType;

    private LogoutResult(int resultType, String errorInfo) {
        this.resultType = resultType;
        this.errorInfo = errorInfo;
    }

    public static LogoutResult success() {
        return new LogoutResult(0, null);
    }

    public static LogoutResult error(String errorInfo) {
        return new LogoutResult(1, errorInfo);
    }

    @Override
    public String toString() {
        return "LogoutResult{resultType=" + this.resultType + ", errorInfo='" + this.errorInfo + '\'' + '}';
    }
}
