package ru.ok.b.likeinfo;

import java.util.ArrayList;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.domain.cache.CacheRepository;

/**
 * This interface declares particular data management methods for like info objects.
 */
public interface LikeInfoRepository extends CacheRepository {

    /**
     * @return the actual like info object for related id.
     */
    LikeInfo like(LikeInfo likeInfo);

    /**
     * @return the result of unlike info object for related id.
     */
    LikeInfo unlike(LikeInfo likeInfo);

    /**
     * @return observable status of any changes in like cache table.
     */
    SingleLiveEvent<String> observeStatus();

    /**
     * Updates like counts for related ids.
     *
     * @param ids       like ids for updating counts
     * @param increase  positive (increase on 1) or negative (decrease on 1) count change
     * @param timestamp timestamp of the change
     */
    void updateCounts(ArrayList<String> ids, boolean increase, long timestamp);

    /**
     * Updates like information for related ids.
     *
     * @param info like info for updating info
     */
    LikeInfo setLikeInfo(LikeInfo info);
}
