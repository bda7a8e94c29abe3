/*
 * Publishes the friend list as a Resource for observers. The constructor starts a FriendsLoader
 * and watches its result; the first SUCCESS or ERROR is republished and the watch ends. After a
 * success, onChanged(FriendsData) asks the repository for a sync, and a sync success whose hash
 * differs from the one sent replaces the published list. lastResponse keeps the newest data for
 * refresh, and listener is non-null exactly while a sync is being observed.
 */
package ru.ok.data.friends;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.Executor;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.data.friends2.FriendsCache;
import ru.ok.resource.Resource;
import ru.ok.b.user.UserInfo;
import ru.ok.util.PluralUtils;
import ru.ok.util.StringMapper;

class FriendsLiveData extends MutableLiveData<Resource<List<UserInfo>>> implements Observer<Resource<FriendsData>> {

    private final StringMapper<UserInfo> converter;
    private FriendsData lastResponse;
    private LiveData<Resource<FriendsData>> liveSource;
    private final FriendsRepository repository;
    private Observer<Resource<FriendsData>> listener;


    public FriendsLiveData(FriendsRepository repository, FriendsSource source, FriendsCache cache, Executor works, Executor callback, StringMapper<UserInfo> converter, boolean useInternalCache) {

        this.repository = repository;

        this.converter = converter;

        liveSource = new FriendsLoader(source, cache, works, callback, useInternalCache, converter).execute(callback);

        // The first value is set before observing, so getValue is never null when
        // onChanged(FriendsData) runs its state check.
        setValue(new Resource<>());
        liveSource.observeForever(this);
    }

    private void onChanged(FriendsData data) {
        Resource<List<UserInfo>> oldValue = getValue();
        // state 1: still loading
        if (oldValue != null && oldValue.state != Resource.Status.EMPTY
            && listener == null) {
            // A sync starts only when no listener is attached, so a refresh that arrives while a
            // sync is running does nothing.
            SingleLiveEvent<Resource<FriendsData>> sync = repository.syncFriends(data);
            listener = r -> {
                if (r != null) {
                    boolean listenerUnsubsribe = false;
                    switch (r.state) {
                        case Resource.Status.SUCCESS:
                            // A hash equal to the one sent means the friend set is unchanged, so
                            // the current value and lastResponse are kept; a null r.data is
                            // skipped in the same way.
                            if (r.data != null && !PluralUtils.equalStrings(r.data.friendIdsHash, data.friendIdsHash)) {
                                lastResponse = r.data;
                                setValue(Resource.success(r.data.friends));
                            }
                            listenerUnsubsribe = true;
                            break;
                        case Resource.Status.ERROR:
                            listenerUnsubsribe = true;
                            break;
                    }
                    // SUCCESS and ERROR both end the sync, while any other state keeps the
                    // listener attached; clearing listener lets the next refresh start a new sync.
                    if (listenerUnsubsribe) {
                        sync.removeObserver(listener);
                        listener = null;
                    }
                }
            };
            sync.observeForever(listener);
        }
    }

    @Override
    public void onChanged(Resource<FriendsData> r) {
        if (r != null) {
            boolean useResponse = false;
            // state 2 carries data, state 3 carries an error
            switch (r.state) {
                case Resource.Status.SUCCESS:
                    lastResponse = r.data;
                    setValue(Resource.success(r.data.friends));
                    // Runs after setValue, so the state check in onChanged(FriendsData) sees the
                    // SUCCESS value and starts a sync straight after the first load.
                    onChanged(r.data);
                    useResponse = true;
                    break;
                case Resource.Status.ERROR:
                    setValue(Resource.error(r.errorInfo));
                    useResponse = true;
                    break;
            }
            // After a final result the loader's LiveData is no longer watched, so any later change
            // reaches observers only through a sync listener.
            if (useResponse && liveSource != null) {
                liveSource.removeObserver(this);
            }
        }
    }

    /**
     * Does nothing until the first success has stored lastResponse; after that, each call syncs
     * from the newest data, which a changed sync result also replaces.
     */
    void refresh() {
        if (lastResponse != null) {
            onChanged(lastResponse);
        }
    }
}
