/*
 * Tracks one pending login request through a single event holder. The holder is created lazily by
 * getErrors(). setState() delivers a result into it and then discards it. isLoading() reports
 * whether a holder is waiting.
 */
package ru.ok.data.lifecycle;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.ResourceSource;
import ru.ok.auth.login.LoginResult;
import ru.ok.domain.AppInfo;
import ru.ok.domain.AuthManager;

public class EventHolder implements ResourceSource, AppInfo, AuthManager {

    /**
     * Null when no request is pending; getStates() may therefore return null.
     */
    private SingleLiveEvent<LoginResult> holder;

    private SingleLiveEvent<LoginResult> ensureHolder(){
        SingleLiveEvent<LoginResult> holder = this.holder;
        if(holder == null){
            holder = new SingleLiveEvent<>();
            this.holder = holder;
        }
        return holder;
    }

    @Override
    public SingleLiveEvent<LoginResult> getStates() {
        return holder;
    }

    @Override
    public void setState(LoginResult state) {
        // A state set while no holder exists is dropped. After delivery the holder is cleared, so
        // isLoading() turns false until getErrors() creates a new one.
        if(holder != null){
            holder.setValue(state);
            holder = null;
        }
    }

    @Override
    public boolean isLoading(){
        return holder != null;
    }

    @Override
    public SingleLiveEvent<LoginResult> getErrors() {
        return ensureHolder();
    }
}
