/*
 * Declares a source of app references: one BehaviorSubject holding an optional list of all refs,
 * plus a per-ref stream of request resources.
 */
package ru.ok.app.ref;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import ru.ok.android.optional.Optional;
import ru.ok.resource.Resource;

public interface AppRefSource {
    BehaviorSubject<Optional<List<BaseAppRef>>> loadAllAppInfos();

	Observable<Resource<AppRequest>> loadAppInfo(BaseAppRef ref);
}
