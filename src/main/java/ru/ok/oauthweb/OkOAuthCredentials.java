/*
 * Request credentials tagged "ok.oauth" and built from an access token and a session secret key.
 * The nested factory builds them from the accessToken and sessionSecretKey fields it inherits from
 * RequestInfo.Factory.
 */
package ru.ok.oauthweb;

import ru.ok.auth.RequestInfo;

public class OkOAuthCredentials extends RequestInfo {
  public OkOAuthCredentials(String accessToken, String sessionSecretKey) {
    super("ok.oauth", accessToken, sessionSecretKey);
  }

  static class OkOAuthCredentialsFactory extends RequestInfo.Factory {
    @Override
    public RequestInfo create() {
      return new OkOAuthCredentials(accessToken, sessionSecretKey);
    }
  }
}
