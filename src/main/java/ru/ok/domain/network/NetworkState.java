package ru.ok.domain.network;

import ru.ok.connectivity.ConnectivityProvider;

/**
 * The device's connectivity, current and as it changes.
 */
public interface NetworkState extends ConnectivityProvider {
}
