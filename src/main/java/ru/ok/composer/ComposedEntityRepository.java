/*
 * Lookup and observation of composed entities: a list query by two strings, an Observable from
 * observeAll, and LiveData for the entity matching given content and a long value.
 */
package ru.ok.composer;

import android.arch.lifecycle.LiveData;
import io.reactivex.Observable;
import java.util.ArrayList;

public interface ComposedEntityRepository {
    <TLocal, TServer> ArrayList<ComposedEntity<TLocal, TServer>> findEntities(String str, String str2);

    Observable<ComposedEntity> observeAll();

    <TLocal, TServer> LiveData<ComposedEntity<TLocal, TServer>> observeEntity(ComposedContent<TLocal> composedContent, long j);
}
