/*
 * Startup result that carries the authentication info passed up to StartupData together with a
 * list of external account references, and prints both in toString.
 */
package ru.ok.auth.startup;

import java.util.List;

import ru.ok.auth.AuthenticationInfo;
import ru.ok.app.ref.BaseAppRef;
import ru.ok.domain.startup.StartupData;

public class StartupWithExternalLoginResult extends StartupData {
    /**
     * Holds the list reference passed to the constructor as is, with no copy and no null check.
     */
    public final List<BaseAppRef> externalAccounts;

    public StartupWithExternalLoginResult(AuthenticationInfo authenticationInfo, List<BaseAppRef> externalAccounts) {
        super(authenticationInfo);
        this.externalAccounts = externalAccounts;
    }

    @Override
    public String toString() {
        return "StartupWithExternalLoginResult{" +
                "authenticationInfo=" + authenticationInfo +
                ", externalAccounts=" + externalAccounts +
                '}';
    }
}
