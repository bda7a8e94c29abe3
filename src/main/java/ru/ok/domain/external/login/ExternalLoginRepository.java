package ru.ok.domain.external.login;

import ru.ok.app.ref.AppRefSource;

/**
 * The accounts of the full app found on the device, offered for one-tap login.
 */
public interface ExternalLoginRepository extends AppRefSource {
}
