package ru.ok.domain.cache;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import ru.ok.domain.storage.DependencyState;

/**
 * A local store that other caches depend on. observe is getState seen as dependency states.
 */
public interface CacheRepository {

    BehaviorSubject<LoadState> getState();

    default Observable<DependencyState> observe() {
        return getState().cast(DependencyState.class);
    }
}
