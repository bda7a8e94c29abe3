/*
 * Immutable snapshot of network state: whether the device is connected, whether it is on Wi-Fi,
 * and a connection quality value.
 */
package ru.ok.connectivity;

import com.facebook.network.connectionclass.ConnectionQuality;

public class ConnectivityInfo {
    public final ConnectionQuality connectionQuality;

    public final boolean isConnected;
    public final boolean isWifi;


    @SuppressWarnings("WeakerAccess")
    public ConnectivityInfo(boolean isConnected,
                            boolean isWifi, ConnectionQuality connectionQuality) {

        this.isConnected = isConnected;
        this.isWifi = isWifi;
        this.connectionQuality = connectionQuality;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConnectivityInfo that = (ConnectivityInfo) o;

        // Only isConnected decides equality, so snapshots that differ in isWifi or
        // connectionQuality compare equal; for example, a connected snapshot on Wi-Fi equals a
        // connected snapshot on mobile data.
        return isConnected == that.isConnected;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: the hash is 1 when connected and 0 otherwise.
        return (isConnected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ConnectivityInfo{" +
                "isConnected=" + isConnected +
                ", isWifi=" + isWifi +
                ", connectionQuality=" + connectionQuality +
                '}';
    }

}
