package ru.ok.app.ref;

import java.util.List;

import c.a.d_2;
import c.a.j.a_2;
import ru.ok.android.optional.Optional;
import ru.ok.resource.Resource;

/**
 * Supplies app references and the request data for a single reference.
 */
public interface AppRefSource {
    a_2<Optional<List<BaseAppRef>>> loadAllAppInfos();

	d_2<Resource<AppRequest>> loadAppInfo(BaseAppRef ref);
}
