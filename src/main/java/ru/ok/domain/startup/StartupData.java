package ru.ok.domain.startup;

import ru.ok.auth.AuthenticationInfo;

/**
 * What the startup screen learned: the authentication state found on the device.
 */
public class StartupData {
    public final AuthenticationInfo authenticationInfo;

    public StartupData(AuthenticationInfo authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }

    @Override
    public String toString() {
        return "StartupData{authenticationInfo=" + authenticationInfo + '}';
    }
}
