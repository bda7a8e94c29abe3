package ru.ok.data.network;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import c.a.d_2;

import com.facebook.g.a.c_2;

import ru.ok.connectivity.ConnectivityInfo;
import ru.ok.connectivity.ConnectivityProvider;

public class NetworkMonitor implements com.facebook.g.a.b_2.b_3, ConnectivityProvider, ConnectivityReceiver.Listener {
    private final static ConnectivityInfo DEFAULT_STATE = new ConnectivityInfo(false, false, c_2.UNKNOWN);

    private c.a.j.a_2<ConnectivityInfo> stateSubject;
    private volatile d_2<ConnectivityInfo> stateObservable;
    private final com.facebook.g.a.b_2 qualityManager;
    private final ConnectivityManager connectivityManager;
    private final Application application;
    private ConnectivityReceiver connectivityReceiver;

    public NetworkMonitor(Application application) {
        this.application = application;
        this.connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.qualityManager = com.facebook.g.a.b_2.a();
    }

    private ConnectivityInfo toState(NetworkInfo networkInfo) {
        final ConnectivityInfo connectivityInfo;
        // With no active network, or one neither connected nor connecting, the result is
        // DEFAULT_STATE: disconnected, not wifi, quality UNKNOWN.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            connectivityInfo = DEFAULT_STATE;
        } else {
            final c_2 speed = qualityManager.b();
            // The second flag is true only for TYPE_WIFI. Every other connected type gets false
            // with the same speed.
            connectivityInfo = networkInfo.getType() == ConnectivityManager.TYPE_WIFI ?
                    new ConnectivityInfo(true, true, speed) :
                    new ConnectivityInfo(true, false, speed);
        }
        return connectivityInfo;
    }

    private d_2<ConnectivityInfo> buildStateObservable() {
        // stateSubject must be assigned before startMonitoring can run, because that method writes
        // to it.
        stateSubject = c.a.j.a_2.e();
        stateObservable = stateSubject
                .a((c.a.d.d_2<c.a.b.b_2>) disposable -> startMonitoring())
                .a(this::stopMonitoring)
                .b(c.a.a.b.a_2.a())
                .d();
        stateSubject.a_(readCurrentState());
        return stateObservable;
    }

    private void startMonitoring() {
        if (connectivityManager != null) {
            connectivityReceiver = new ConnectivityReceiver(connectivityManager, this);
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            application.registerReceiver(connectivityReceiver, intentFilter);
        }
        qualityManager.a(this);
        stateSubject.a_(readCurrentState());
    }

    private void stopMonitoring() {
        // Reset to null so a repeated stop does not unregister twice, which Android rejects with
        // IllegalArgumentException.
        if (connectivityReceiver != null) {
            application.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        qualityManager.b(this);
    }

    private ConnectivityInfo readCurrentState() {
        return connectivityManager == null
                ? DEFAULT_STATE
                : toState(connectivityManager.getActiveNetworkInfo());
    }

    @Override
    public d_2<ConnectivityInfo> observeConnectivity() {
        // Built once per monitor under the instance lock. buildStateObservable also assigns the
        // field itself.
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
        // Before the first observeConnectivity call stateSubject is null, so changes are dropped.
        if (stateSubject != null) {
            stateSubject.a_(connectivityInfo);
        }
    }

    @Override
    public void a(c_2 speed) {
        if (stateSubject != null) {
            ConnectivityInfo oldState = stateSubject.f();
            // Only a quality different from oldState, or a missing oldState, triggers a fresh read
            // of the whole state.
            if (oldState == null || oldState.quality != speed) {
                stateSubject.a_(readCurrentState());
            }
        }
    }

    @Override
    public ConnectivityInfo getCurrentInfo() {
        return readCurrentState();
    }

    @Override
    public ConnectivityInfo getLastInfo() {
        // Before observing starts, this falls back to connected, non-wifi, UNKNOWN, unlike
        // DEFAULT_STATE, which is disconnected.
        return stateSubject != null ? stateSubject.f()
                : new ConnectivityInfo(true, false, c_2.UNKNOWN);
    }
}
