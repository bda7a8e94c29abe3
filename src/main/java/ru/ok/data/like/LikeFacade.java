/*
 * Adapts LikeRepository to the LikeInfoRepository and ImageLoader interfaces by passing each call
 * on to a repository method, and builds a CacheHelper over the same repository. Status changes
 * come from the repository's changedIds stream, and load state comes from its local store.
 */
package ru.ok.data.like;

import java.util.ArrayList;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.domain.cache.CacheHelper;
import ru.ok.domain.cache.LoadState;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoRepository;
import io.reactivex.subjects.BehaviorSubject;
import ru.ok.domain.images.ImageLoader;

public class LikeFacade implements LikeInfoRepository, ImageLoader {

    private final LikeRepository repository;
    private CacheHelper helper;

    public LikeFacade(LikeRepository repository) {
        this.repository = repository;
        helper = new CacheHelper(repository);
    }

    @Override
    public SingleLiveEvent<String> observeStatus() {
        return repository.observeChanges();
    }

    @Override
    public LikeInfo like(LikeInfo likeInfo) {
        // Only overlays the locally recorded state on the given info; nothing is sent to the
        // server here.
        return repository.applyStored(likeInfo);
    }

    @Override
    public void updateCounts(ArrayList<String> arrayList, boolean b, long l) {
        // The helper is prepared before the repository evicts and reloads the ids; b chooses
        // whether confirmed records synced at or before l are evicted first.
        helper.prepare();
        repository.refreshLikes(arrayList, b, l);
    }

    @Override
    public BehaviorSubject<LoadState> getState() {
        return repository.getState();
    }

    @Override
    public LikeInfo unlike(LikeInfo likeInfo) {
        return repository.like(likeInfo);
    }

    @Override
    public LikeInfo setLikeInfo(LikeInfo likeInfo) {
        return repository.unlike(likeInfo);
    }

}
