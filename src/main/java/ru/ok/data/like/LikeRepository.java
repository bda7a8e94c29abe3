/*
 * Keeps a user's like state for topics optimistic. like and unlike record the wanted state
 * locally, return the info with the flag and count already adjusted, and post the topic id on
 * changedIds. The base Repository later pushes each recorded state to LikeApi through sync.
 * applyStored reapplies any recorded state that the server data does not show yet, and
 * refreshLikes drops confirmed records and reloads others by id.
 */
package ru.ok.data.like;

import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

import ru.ok.android.json.stream.ResponseException;
import ru.ok.android.json.stream.StreamException;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.data.storage.Repository;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.listener.ActionListener;
import ru.ok.b.local.IntPair;
import ru.ok.domain.local.LocalDao;

public class LikeRepository extends Repository<LocalLike> {

    private final LikeApi remote;
    /**
     * Receives the topic id after each state change made through setLike; exposed by
     * observeChanges.
     */
    private SingleLiveEvent<String> changedIds = new SingleLiveEvent<>();

    public LikeRepository(ActionListener syncIndicator, ConnectivityProvider connectivity,
                          LocalDao<LocalLike> dao, IntPair policy, Looper syncLooper,
                          Looper handlerLooper, LikeApi remote) {
        super(syncIndicator, connectivity, dao, policy, syncLooper, handlerLooper);
        this.remote = remote;
    }

    private LikeInfo setLike(LikeInfo dto, boolean isSelf) {
        String topicId = null;
        String impressionId = null;
        if (dto != null) {
            topicId = dto.likeId;
            impressionId = dto.impressionId;
        }
        // A null dto leaves topicId empty, so the first test short-circuits and null is returned
        // before any field of dto is read.
        if (TextUtils.isEmpty(topicId) || dto.self == isSelf
                || isSelf && !dto.likePossible
                || !isSelf && !dto.unlikePossible) {
            //  нет топика - нет и результата
            //  если статус не изменился - ничего не делаем
            //  если не можем лайкнуть - ничего не делаем
            //  если не можем дислайкнуть - ничего не делаем
            return dto;
        }

        LocalLike local = getLocal(topicId);
        //  новый LocalLike с новым статусом
        //  только если статус отличается от текущего
        if (local == null || local.self != isSelf) {
            LocalLike topic = new LocalLike(topicId, isSelf, impressionId);
            storeLocal(topic);
        }

        // отдать измененное но заранее известное состояние
        LikeInfo.Builder b = new LikeInfo.Builder(dto);
        b.setSelf(isSelf);
        if (isSelf) {
            b.increaseCount();
        } else {
            b.decreaseCount();
        }
        // отправляем информацию
        notifyChanged(topicId);

        // отдаем итоговый дто
        return b.build();
    }

    private void notifyChanged(String id) {
        changedIds.postValue(id);
    }

    SingleLiveEvent<String> observeChanges() {
        return changedIds;
    }

    /**
     * When isToRemove is set, confirmed records synced at or before updateStamp are dropped from
     * memory first, so later applyStored calls leave the server's value for them alone.
     */
    void refreshLikes(ArrayList<String> ids, boolean isToRemove, long updateStamp) {
        if (isToRemove)
            evictSynced(ids, updateStamp);
        loadByIds(ids);
    }

    public LikeInfo like(LikeInfo likeInfo) {
        return setLike(likeInfo, true);
    }

    public LikeInfo unlike(LikeInfo likeInfo) {
        return setLike(likeInfo, false);

    }

    /**
     * Применяет к likeInfo локально сохраненное состояние лайка.
     *
     * @return динамически подправленыый, если существует
     */
    public LikeInfo applyStored(LikeInfo likeInfo) {
        String topicId = null;
        if (likeInfo != null) {
            topicId = likeInfo.likeId;
        }
        if (TextUtils.isEmpty(topicId)) {
            return likeInfo;
        }
        LocalLike localLike = getLocal(topicId);
        if (localLike == null || localLike.self == likeInfo.self) {
            //  нет разногласий об актуальном статусе
            return likeInfo;
        }
        // Flips the flag to the stored one and moves the count one step the same way, matching the
        // adjustment setLike makes.
        LikeInfo.Builder b = new LikeInfo.Builder(likeInfo);
        b.setSelf(localLike.self);
        if (localLike.self) {
            b.increaseCount();
        } else {
            b.decreaseCount();
        }
        return b.build();
    }

    @Override
    protected LocalLike sync(LocalLike topic) throws StreamException {
        // Runs on the sync looper; topic.label is the topic id, and the impression id recorded at
        // like time is sent with a like but not with an unlike.
        final LikeInfo info = topic.self
                ? remote.likeWithImpression(topic.label, topic.impressionId, null)
                : remote.unlike(topic.label, null);
        if (info == null) {
            throw new ResponseException("null response from like request");
        }
        // A flag that differs from the requested one counts as a failed attempt against a limit of
        // 5; with 4 earlier failures the count reaches 5 and status 4 takes the record out of the
        // pending set.
        if (info.self != topic.self) {
            //  статус не изменился
            return topic.markFailed(5);
        }
        // Status 3 with the current time marks the record confirmed; evictSynced drops it once a
        // stamp at or after this time arrives.
        return topic.markRemoved(System.currentTimeMillis());
    }

}
