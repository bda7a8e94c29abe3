package ru.ok.data.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered for CONNECTIVITY_ACTION while NetworkMonitor is observed; each broadcast hands the
 * currently active network (null when there is none) to the listener.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public interface Listener {
        void onConnectivityChanged(NetworkInfo networkInfo);
    }

    private final ConnectivityManager connectivityManager;
    private final Listener listener;

    public ConnectivityReceiver(ConnectivityManager connectivityManager, Listener listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            listener.onConnectivityChanged(connectivityManager.getActiveNetworkInfo());
        }
    }
}
