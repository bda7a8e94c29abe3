/*
 * createDatabase builds a new NetworkMonitor for the given Application and returns it as the
 * ConnectivityProvider.
 */
package ru.ok.data.providers;

import android.app.Application;

import ru.ok.data.network.NetworkMonitor;
import ru.ok.connectivity.ConnectivityProvider;

public class DatabaseModule {

    public DatabaseModule() {
    }

    public ConnectivityProvider createDatabase(Application application) {
        return new NetworkMonitor(application);
    }

}
