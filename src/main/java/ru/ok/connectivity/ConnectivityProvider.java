/*
 * Supplies connectivity as a reactive stream of ConnectivityInfo, plus current and last snapshots
 * on request.
 */
package ru.ok.connectivity;

import io.reactivex.Observable;

public interface ConnectivityProvider {

    Observable<ConnectivityInfo> observeConnectivity();

    ConnectivityInfo getCurrentInfo();

    ConnectivityInfo getLastInfo();

}
