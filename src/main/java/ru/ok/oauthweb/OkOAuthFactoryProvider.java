/*
 * Session key converter whose createSession returns a new OkOAuthCredentials factory on each call.
 */
package ru.ok.oauthweb;

import ru.ok.auth.RequestInfo;
import ru.ok.data.auth2.SessionKeyConverter;

public class OkOAuthFactoryProvider extends SessionKeyConverter {
  @Override
  protected RequestInfo.Factory createSession() {
    return new OkOAuthCredentials.OkOAuthCredentialsFactory();
  }
}
