/*
 * Builds the AuthManager on top of app-private shared preferences.
 */
package ru.ok.app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import dagger.Lazy;
import ru.ok.data.api.ApiConfigCallback;
import ru.ok.data.api.ApiConfigProvider;
import ru.ok.data.auth2.AuthPrefsStorage;
import ru.ok.data.auth.AuthUserRepository;
import ru.ok.data.auth2.SessionConverter;
import ru.ok.auth.AuthManager;

public class AuthModule
{
    public AuthManager provideAuthStore(Application application, Executor executor, ApiConfigProvider apiConfigProvider,
                                        Lazy<Map<String, SessionConverter>> converters, Lazy<Set<ApiConfigCallback>> callbacks)
    {
        // Each call opens the "auth_store" preferences file in private mode and wraps it in a new
        // storage and repository. The converter map and callback set stay Lazy, so they are
        // resolved only when those objects read them.
        SharedPreferences prefs = application.getSharedPreferences("auth_store", Context.MODE_PRIVATE);
        AuthPrefsStorage storage = new AuthPrefsStorage(prefs, converters);
        return new AuthUserRepository(storage, executor, apiConfigProvider, callbacks);
    }
}
