/*
 * Dagger factory for ConnectivityProvider: each get takes the Application from its provider, calls
 * DatabaseModule.createDatabase and rejects a null result with a NullPointerException. It holds no
 * instance itself, so each call yields a new NetworkMonitor unless the component scopes it.
 */
package ru.ok.data.providers;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.connectivity.ConnectivityProvider;

public final class DatabaseProvideFactory implements Factory<ConnectivityProvider> {
    private final DatabaseModule module;
    private final Provider<Application> applicationProvider;

    public DatabaseProvideFactory(DatabaseModule module, Provider<Application> applicationProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ConnectivityProvider get() {
        return Preconditions.checkNotNull(module.createDatabase(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConnectivityProvider> create(DatabaseModule module, Provider<Application> applicationProvider) {
        return new DatabaseProvideFactory(module, applicationProvider);
    }

}
