/*
 * Returns fixed configuration strings that SecretKeyFactory and ClientIdFactory read on every
 * get().
 */
package ru.ok.lite.di;

public class ConfigModule2 {

    public String provideSecretKey() {
        return "YOUR_APP_KEY";
    }

    public String provideClientId() {
        return "YOUR_APP_ID";
    }
}
