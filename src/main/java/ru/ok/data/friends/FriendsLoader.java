/*
 * Adapts a FriendsSource and a FriendsCache to the LiveDataLoadTask base. The fetch asks the
 * source for a diff, sorts the returned friends by the converter's key and makes sure the data
 * always carries a hash. Saving writes the list, timestamp and hash to the cache in a single call.
 */
package ru.ok.data.friends;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executor;

import ru.ok.data.LiveDataLoadTask;
import ru.ok.data.friends2.FriendsCache;
import ru.ok.domain.storage.ComposeException;
import ru.ok.b.user.UserInfo;
import ru.ok.util.ListSorter;
import ru.ok.util.StringMapper;

/**
 * load() reads the cache, compute() asks the source for the full list, and onResult() saves the
 * given data to the cache.
 */
public class FriendsLoader extends LiveDataLoadTask<FriendsData> {

    private final FriendsSource dao;
    private final FriendsCache cache;
    private final StringMapper<UserInfo> converter;

    protected FriendsLoader(FriendsSource source, FriendsCache cache, Executor works, Executor delivery,
                            boolean memoize, StringMapper<UserInfo> converter) {
        super(works, delivery, memoize);
        this.dao = source;
        this.cache = cache;
        this.converter = converter;
    }

    @Override
    protected FriendsData compute() {
        return fetchFriendsDiff();
    }

    @Override
    protected void onResult(FriendsData data) throws ComposeException {
        dispatch(data);
    }

    protected void dispatch(FriendsData data) throws ComposeException {
        cache.save(data.friends, data.timestamp, data.friendIdsHash);
    }

    @Override
    protected FriendsData load() throws ComposeException {
        return loadCached();
    }

    protected FriendsData fetchFriendsDiff() {
        FriendsData result = null;

        // Unlike syncFriends, which sends a cached timestamp and hash, this call passes 0 and
        // null.
        FriendsDiffResponse diffResponse = dao.getFriendsDiff(0, null);
        if (diffResponse != null) {
            ArrayList<UserInfo> userInfos = diffResponse.friends;

            if (userInfos == null) {
                userInfos = new ArrayList<>();
            } else {
                // The sort gives the key order that mergeFriends needs later, when it merges new
                // entries into this list.
                ListSorter.sortWithKeys(userInfos, converter);
            }

            // A random UUID replaces a missing hash, so saved data always has one; it will not
            // equal a hash the source sends, so the first sync that returns a hash counts as a
            // change.
            String friendsHash = diffResponse.friendIdsHash == null
                ? UUID.randomUUID().toString() : diffResponse.friendIdsHash;
            result = new FriendsData(userInfos, diffResponse.timestamp, friendsHash);
        }

        // null when the source returned null.
        return result;
    }

    protected FriendsData loadCached() throws ComposeException {
        return cache.load();
    }
}
