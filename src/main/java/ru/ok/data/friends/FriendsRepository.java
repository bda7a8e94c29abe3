/*
 * Serves a user's friend list and pages of friend requests. getItems creates a single
 * FriendsLiveData, which loads the list and then calls syncFriends. syncFriends fetches a diff on
 * ioExecutor, merges it into the given list with mergeFriends, posts the result, and then updates
 * the cache on callbackExecutor. getItemsFor loads one page of requests, and refresh either
 * creates the live data or asks it to sync again.
 */
package ru.ok.data.friends;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import ru.ok.android.json.stream.ApiException;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.data.api.ErrorMapper;
import ru.ok.data.friends2.FriendsCache;
import ru.ok.data.friends.sqlite.SqliteFriendsCache;
import ru.ok.resource.Resource;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;
import ru.ok.model.paging.impl.VideoPage;
import ru.ok.domain.storage.ComposeException;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.b.user.UserInfo;
import ru.ok.util.FileNames;
import ru.ok.util.ListSorter;
import ru.ok.util.StringMapper;

public class FriendsRepository implements FeedItemsSource {

    private final FriendsSource dao;
    private final Executor ioExecutor;
    private final FriendsCache cache;
    private final Executor callbackExecutor;

    private FriendsLiveData liveData;
    private StringMapper<UserInfo> converter;

    FriendsRepository(String userId,
                      Application application,
                      FriendsSource dao,
                      Executor ioExecutor,
                      Executor callbackExecutor,
                      File cacheDir,
                      StringMapper<UserInfo> converter) {
        this.dao = dao;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
        // Each repository keeps its SQLite cache in cacheDir, in a file named by
        // FileNames.forKey(userId).
        File cacheFile = new File(cacheDir, FileNames.forKey(userId));
        this.cache = new SqliteFriendsCache(application, cacheFile, userId, converter);
        this.converter = converter;
    }

    @Override
    public boolean isAvailable(String itemsType) {
        // Reports no item type as available, whatever itemsType is.
        return false;
    }

    @Override
    public LiveData<Resource<List<UserInfo>>> getItems() {
        // Created on first use and then reused, so all callers share one load and one sync; the
        // false argument becomes the loader's memoize flag.
        if (liveData == null) {
            liveData = new FriendsLiveData(this, dao, cache, ioExecutor, callbackExecutor, converter, false);
        }
        return liveData;
    }

    @Override
    public LiveData<Resource<Page<UserInfo, ForwardAnchor>>> getItemsFor(ForwardAnchor anchor) {
        MutableLiveData<Resource<Page<UserInfo, ForwardAnchor>>> l = new MutableLiveData<>();
        // The first value is set at once on the calling thread, so observers have a value before
        // the page is posted from ioExecutor.
        l.setValue(new Resource<>());

        ioExecutor.execute(() -> {
            Resource<Page<UserInfo, ForwardAnchor>> result = null;

            try {
                // FriendsSource declares no checked exceptions; these lines let the catch below compile
                if (false) {
                    throw (IOException) null;
                }
                if (false) {
                    throw (ApiException) null;
                }
                FriendRequestsResponse response = dao.getFriendRequests(anchor);

                List<UserInfo> items = response == null ? null : response.users;
                if (items == null) {
                    items = Collections.emptyList();
                }

                // The next anchor keeps the requested page size, anchor.count; a null response or
                // a null anchor string gives no next anchor, which marks the last page.
                ForwardAnchor nextAnchor = response == null || response.anchor == null ? null : new ForwardAnchor(response.anchor, anchor.count);

                Page<UserInfo, ForwardAnchor> page = new VideoPage(anchor, items, nextAnchor, null);
                result = Resource.success(page);

            } catch (IOException | ApiException e) {
                result = Resource.error(ErrorMapper.map(e));

            } finally {
                // result is still null when something other than IOException or ApiException was
                // thrown, such as a RuntimeException from the source; error code 1 is then posted,
                // and the exception still leaves the task after finally runs.
                if (result == null) {
                    result = Resource.error(new ErrorInfo(1));
                }
                l.postValue(result);
            }
        });
        return l;
    }

    /**
     * Passes the timestamp and hash of account to getFriendsDiff; a null response, or one without
     * a hash, is posted as error code 1 and nothing is cached.
     */
    SingleLiveEvent<Resource<FriendsData>> syncFriends(FriendsData account) {
        SingleLiveEvent<Resource<FriendsData>> result = new SingleLiveEvent<>();
        result.setValue(new Resource<>());

        ioExecutor.execute(() -> {
            try {
                // FriendsSource declares no checked exceptions; these lines let the catch below compile
                if (false) {
                    throw (IOException) null;
                }
                if (false) {
                    throw (ApiException) null;
                }
                FriendsDiffResponse diffResponse = dao.getFriendsDiff(account.timestamp, account.friendIdsHash);
                if (diffResponse == null || diffResponse.friendIdsHash == null) {
                    result.postValue(Resource.error(new ErrorInfo(1)));
                    return;
                }
                // mergeFriends fills this with the uid of each cached friend missing from the new
                // id list, and the cache update then receives it.
                ArrayList<String> deletedUsers = new ArrayList<>();

                // The merged list is posted before the cache write is queued, so observers get it
                // without waiting for the write.
                result.postValue(Resource.success(mergeFriends(account, diffResponse, deletedUsers)));

                callbackExecutor.execute(() -> {
                    try {
                        // The cache receives the old and new hash, the diff's own entries and the
                        // deleted ids, not the merged list.
                        cache.updateFromDiff(account.friendIdsHash, diffResponse.friendIdsHash, diffResponse.timestamp, diffResponse.friends, deletedUsers);

                    } catch (ComposeException ignored) {
                        // a failed cache update is ignored
                    }
                });

            } catch (IOException | ApiException e) {
                result.postValue(Resource.error(ErrorMapper.map(e)));
            }
        });
        return result;
    }

    /**
     * Both lists must be sorted by converter key: account.friends as FriendsLoader and earlier
     * merges left it, and the new entries after the sort below. It walks the cached list once,
     * drops friends missing from friendIds or replaced by a new entry, and interleaves new entries
     * by key. Example with keys as uids: cached [a, b, d], new [b, c], ids {a, b, c, d}: a is
     * added (b > a), the cached b is skipped, then new b and c go before d, giving [a, b(new), c,
     * d]. When the diff has no hash, account is returned unchanged.
     */
    private FriendsData mergeFriends(FriendsData account, FriendsDiffResponse diffResponse, ArrayList<String> deletedUsers) {
        if (diffResponse.friendIdsHash != null) {
            ArrayList<UserInfo> newFriends = diffResponse.friends;
            if (diffResponse.friends != null) {
                newFriends = diffResponse.friends;
                ListSorter.sortWithKeys(newFriends, converter);
            }

            // A null friendIds list turns off deletion: every cached friend is kept unless a new
            // entry replaces it.
            Set<String> newFriendIds = null;
            if (diffResponse.friendIds != null) {
                newFriendIds = new HashSet<>(diffResponse.friendIds);
            }

            Set<String> updatedIds = new HashSet<>();
            if (newFriends != null) {
                for (UserInfo u : newFriends) {
                    updatedIds.add(u.uid);
                }
            }

            int size = account.friends.size();
            int newSize = newFriends == null ? 0 : newFriends.size();
            // The capacity covers the largest possible result, with all cached and all new entries
            // kept.
            ArrayList<UserInfo> merged = new ArrayList<>(size + newSize);

            UserInfo ni = null;
            int index = -1;
            String ns = null;

            if (newFriends != null && !newFriends.isEmpty()) {
                index = 0;
                ni = newFriends.get(index);
                ns = converter.map(ni);
            }

            size = account.friends.size();
            UserInfo friend;
            for (int i = 0; i < size; i++) {
                friend = account.friends.get(i);

                if (newFriendIds != null) {
                    if (!newFriendIds.contains(friend.uid)) {
                        deletedUsers.add(friend.uid);
                        continue;
                    }
                }

                // A cached friend that also comes in the new list is replaced by the new entry,
                // which is placed by its own key.
                if (updatedIds.contains(friend.uid)) {
                    continue;
                }

                String friendName = converter.map(friend);

                // Emits every new entry whose key sorts before this friend, then the friend
                // itself. On equal keys the cached friend goes first.
                while (friend != null && index >= 0) {
                    // Plain String.compareTo orders by UTF-16 code units and is case-sensitive, so
                    // it must match the order used by the sort above.
                    final boolean useNew = ns.compareTo(friendName) < 0;
                    merged.add(useNew ? ni : friend);
                    if (useNew) {
                        index++;
                        if (index == newFriends.size()) {
                            index = -1;
                            ni = null;
                            ns = null;
                        } else {
                            ni = newFriends.get(index);
                            ns = converter.map(ni);
                        }
                    } else {
                        friend = null;
                    }
                }

                if (friend != null) {
                    merged.add(friend);
                }
            }

            // Appends the new entries whose keys sort after every kept cached friend; index is -1
            // when all of them were already used or there were none.
            size = newFriends == null ? 0 : newFriends.size();
            while (index >= 0 && index < size) {
                merged.add(newFriends.get(index));
                index++;
            }
            return new FriendsData(merged, diffResponse.timestamp, diffResponse.friendIdsHash);
        }
        return account;
    }

    @Override
    public void refresh() {
        if (liveData == null) {
            getItems();
        } else {
            liveData.refresh();
        }
    }
}
