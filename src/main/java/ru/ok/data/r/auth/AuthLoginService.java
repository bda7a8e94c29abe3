/*
 * Declares two login calls, one taking a token alone and one taking a token plus a secret. Each
 * returns an AuthLoginResponse or fails with an I/O, API, stream, response or digest exception.
 */
package ru.ok.data.r.auth;

import java.io.IOException;

import ru.ok.android.json.digest.DigestException;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.json.stream.ResponseException;
import ru.ok.android.json.stream.StreamException;

public interface AuthLoginService {

    AuthLoginResponse login(String token) throws IOException, ApiException, StreamException, ResponseException, DigestException;

    AuthLoginResponse loginWithSecret(String token, String secret) throws IOException, ApiException, StreamException, ResponseException, DigestException;
}
