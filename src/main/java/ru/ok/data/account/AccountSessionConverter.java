/*
 * Maps sessions to and from string maps, adding a "token" entry on top of the fields handled by
 * SessionKeyConverter. Writing accepts only ExtAppInfo sessions and reading requires the token
 * key, throwing ComposeException otherwise.
 */
package ru.ok.data.account;

import java.util.Map;

import ru.ok.data.auth2.SessionKeyConverter;
import ru.ok.app.ref.ExtAppInfo;
import ru.ok.auth.RequestInfo;
import ru.ok.domain.storage.ComposeException;

public class AccountSessionConverter extends SessionKeyConverter {
    @Override
    protected RequestInfo.Builder createSession() {
        return createSessionBuilder();
    }

    @Override
    public RequestInfo.Builder fromMap(Map<String, String> in) throws ComposeException {
        return readSession(in);
    }

    @Override
    public void toMap(RequestInfo session, Map<String, String> out) throws ComposeException {
        // The base fields are written before the type check, so for an unsupported type out is
        // already partly filled when the exception is thrown.
        super.toMap(session, out);
        if (session instanceof ExtAppInfo) {
            out.put("token", ((ExtAppInfo) session).token);
            return;
        }
        throw new ComposeException("Unsupported session type: " + session.getClass());
    }

    protected ExtAppInfo.Builder createSessionBuilder() {
        return new ExtAppInfo.Builder();
    }

    public ExtAppInfo.Builder readSession(Map<String, String> in) throws ComposeException {
        ExtAppInfo.Builder builder = (ExtAppInfo.Builder) super.fromMap(in);
        builder.token = in.get("token");
        // A missing token rejects the whole map even when the base fields parsed.
        if (builder.token == null) {
            throw new ComposeException("token is missing");
        }
        return builder;
    }
}
