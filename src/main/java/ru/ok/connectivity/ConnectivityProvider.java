package ru.ok.connectivity;

import c.a.d_2;

/**
 * Supplies ConnectivityInfo snapshots, both as an observable stream and on demand.
 */
public interface ConnectivityProvider {

    d_2<ConnectivityInfo> observeConnectivity();

    ConnectivityInfo getCurrentInfo();

    ConnectivityInfo getLastInfo();

}
