/*
 * Publishes connectivity as a stream of ConnectivityInfo values. Each value combines whether a
 * network is connected or connecting, whether it is Wi-Fi, and the bandwidth quality reported by
 * the connection-class manager. observeConnectivity lazily builds one shared observable over a
 * BehaviorSubject. The first subscription registers a connectivity broadcast receiver and a
 * bandwidth listener, and disposing the shared subscription unregisters both. Broadcast and
 * bandwidth callbacks push fresh states into the subject, and getLastInfo reads its latest value
 * without subscribing.
 */
package ru.ok.data.network;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;

import com.facebook.network.connectionclass.ConnectionQuality;

import ru.ok.connectivity.ConnectivityInfo;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.domain.network.NetworkState;

public class NetworkMonitor implements com.facebook.network.connectionclass.ConnectionClassManager.ConnectionClassStateChangeListener, ConnectivityProvider, ConnectivityReceiver.Listener, NetworkState {
    /**
     * Used when there is no active network, when the network is neither connected nor connecting,
     * or when no connectivity manager was obtained.
     */
    private final static ConnectivityInfo DEFAULT_STATE = new ConnectivityInfo(false, false, ConnectionQuality.UNKNOWN);

    /**
     * Stays null until observeConnectivity is first called, so the callbacks and getLastInfo check
     * it before use.
     */
    private io.reactivex.subjects.BehaviorSubject<ConnectivityInfo> stateSubject;
    private volatile Observable<ConnectivityInfo> stateObservable;
    private final com.facebook.network.connectionclass.ConnectionClassManager qualityManager;
    private final ConnectivityManager connectivityManager;
    private final Application application;
    private ConnectivityReceiver connectivityReceiver;

    public NetworkMonitor(Application application) {
        this.application = application;
        this.connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.qualityManager = com.facebook.network.connectionclass.ConnectionClassManager.getInstance();
    }

    /**
     * For example, an active Wi-Fi network gives (true, true, current quality), and a connected
     * mobile network gives (true, false, current quality).
     */
    private ConnectivityInfo toState(NetworkInfo networkInfo) {
        final ConnectivityInfo connectivityInfo;
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            connectivityInfo = DEFAULT_STATE;
        } else {
            final ConnectionQuality speed = qualityManager.getCurrentBandwidthQuality();
            connectivityInfo = networkInfo.getType() == ConnectivityManager.TYPE_WIFI ?
                    new ConnectivityInfo(true, true, speed) :
                    new ConnectivityInfo(true, false, speed);
        }
        return connectivityInfo;
    }

    private Observable<ConnectivityInfo> buildStateObservable() {
        stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        // share() gives all subscribers one upstream subscription. startMonitoring runs when the
        // first subscriber arrives and stopMonitoring runs when the last one disposes, and a later
        // subscriber starts monitoring again. subscribeOn moves the subscribe step, and with it
        // the receiver registration, to the Android main thread.
        stateObservable = stateSubject
                .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> startMonitoring())
                .doOnDispose(this::stopMonitoring)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .share();
        // Seeding the subject lets the first subscriber receive a state at once, before any
        // broadcast arrives.
        stateSubject.onNext(readCurrentState());
        return stateObservable;
    }

    private void startMonitoring() {
        if (connectivityManager != null) {
            connectivityReceiver = new ConnectivityReceiver(connectivityManager, this);
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            application.registerReceiver(connectivityReceiver, intentFilter);
        }
        qualityManager.register(this);
        // Reads the state again on start, because the network may have changed between building
        // the observable and the first subscription.
        stateSubject.onNext(readCurrentState());
    }

    private void stopMonitoring() {
        if (connectivityReceiver != null) {
            application.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        qualityManager.remove(this);
    }

    private ConnectivityInfo readCurrentState() {
        return connectivityManager == null
                ? DEFAULT_STATE
                : toState(connectivityManager.getActiveNetworkInfo());
    }

    @Override
    public Observable<ConnectivityInfo> observeConnectivity() {
        // Double-checked on the volatile field, so each instance builds only one subject and one
        // observable.
        if (stateObservable == null) {
            synchronized (this) {
                if (stateObservable == null) {
                    stateObservable = buildStateObservable();
                }
            }
        }

        return stateObservable;
    }

    @Override
    public void onConnectivityChanged(NetworkInfo networkInfo) {
        ConnectivityInfo connectivityInfo = toState(networkInfo);
        if (stateSubject != null) {
            stateSubject.onNext(connectivityInfo);
        }
    }

    @Override
    public void onBandwidthStateChange(ConnectionQuality speed) {
        if (stateSubject != null) {
            ConnectivityInfo oldState = stateSubject.getValue();
            // Emits only when the quality differs from the last value. It then reads the whole
            // state again instead of copying the old state with the new quality.
            if (oldState == null || oldState.connectionQuality != speed) {
                stateSubject.onNext(readCurrentState());
            }
        }
    }

    @Override
    public ConnectivityInfo getCurrentInfo() {
        return readCurrentState();
    }

    @Override
    public ConnectivityInfo getLastInfo() {
        // Before observeConnectivity has been called there is no subject, so this returns a
        // connected, non-Wi-Fi, unknown-quality value rather than DEFAULT_STATE.
        return stateSubject != null ? stateSubject.getValue()
                : new ConnectivityInfo(true, false, ConnectionQuality.UNKNOWN);
    }
}
