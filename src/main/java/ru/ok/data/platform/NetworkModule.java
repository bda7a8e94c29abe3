package ru.ok.data.platform;

import android.app.Application;

import ru.ok.data.network.NetworkMonitor;
import ru.ok.domain.network.NetworkState;

/**
 * Connectivity of the device: whether a network is up, whether it is Wi-Fi, and its quality.
 */
public class NetworkModule {

    /**
     * Each call builds a new NetworkMonitor tied to the given application.
     */
    public NetworkState provideNetworkState(Application application) {
        return new NetworkMonitor(application);
    }
}
