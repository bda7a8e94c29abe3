/*
 * A page of StorageRecord items bounded by DirectionalAnchor values, plus a helper that turns a
 * LiveData of page resources into a LiveData of PageAndPosition resources.
 */
package ru.ok.cache.records;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

import ru.ok.resource.Resource;
import ru.ok.b.paging.Anchor;
import ru.ok.b.paging.AnchoredList;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageAndPosition;

public class RecordList extends AnchoredList<StorageRecord, DirectionalAnchor> {

    /**
     * Package-private empty constructor: RecordListSerializer.read creates the instance here and
     * then fills it through AnchoredListSerializer.readInto.
     */
    RecordList() {
    }

    public RecordList(@Nullable DirectionalAnchor previousAnchor, List<StorageRecord> items, DirectionalAnchor nextAnchor,
            @NonNull DirectionalAnchor anchor, HashMap<String, Object> attributes) {
        super(previousAnchor, items, nextAnchor, anchor, attributes);
    }

    public static <T, A extends Anchor, P extends Page<T, A>>
    LiveData<Resource<PageAndPosition<T, A>>> mapToItems(LiveData<Resource<P>> sourceLiveData) {
        // Each emitted Resource keeps its state and errorInfo; non-null page data is wrapped in a
        // PageAndPosition with position -1, and null data stays null, so loading or error states
        // without a page pass through unchanged.
        return Transformations.map(sourceLiveData, src ->
                new Resource<>(src.state,
                        src.data == null ? null : new PageAndPosition<T, A>(src.data, -1),
                        src.errorInfo));
    }
}
