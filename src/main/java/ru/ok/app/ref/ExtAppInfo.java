/*
 * RequestInfo subtype created with the fixed kind "ok.ext.app" that also carries a token; its
 * nested Builder produces it.
 */
package ru.ok.app.ref;

import ru.ok.auth.RequestInfo;

public class ExtAppInfo extends RequestInfo {
    public final String token;

    public ExtAppInfo(String divName, String text, String token) {
        super("ok.ext.app", divName, text);
        this.token = token;
    }

    @Override
    protected void appendFields(final StringBuilder sb) {
        super.appendFields(sb);
        // Appends the hex of the token's hashCode, not the token text, and throws
        // NullPointerException when token is null.
        sb.append(", token=0x").append(Integer.toHexString(this.token.hashCode()));
    }

    public static class Builder extends RequestInfo.Builder {
        public String token;

        @Override
        public RequestInfo build() {
            // Uses divName and text from RequestInfo.Builder; token stays null unless it is
            // assigned before build.
            return new ExtAppInfo(divName, text, token);
        }
    }
}
