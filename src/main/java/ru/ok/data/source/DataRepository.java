/*
 * Implements PhotoRepository by running DataSource calls on the given executor and delivering the
 * results as LiveData wrapped in Resource. Single items and lists go through FetchItemRequest and
 * FetchListRequest. fetchWithResult runs its own Runnable and turns one PhotosResult page into a
 * VideoPage that carries follow-up anchors for both directions.
 */
package ru.ok.data.source;

import android.arch.lifecycle.LiveData;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import ru.ok.android.json.stream.StreamException;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.model.paging.impl.VideoPage;
import ru.ok.b.photo.Photo;
import ru.ok.domain.photo.PhotoFilter;
import ru.ok.domain.photo.PhotoRepository;
import ru.ok.data.api.ErrorMapper;
import ru.ok.model.error.ErrorInfo;
import ru.ok.resource.Resource;

public class DataRepository implements PhotoRepository {
  private final DataSource source;
  private final Executor executor;

  public DataRepository(DataSource source, Executor executor) {
    this.source = source;
    this.executor = executor;
  }

  @Override
  public LiveData<Resource<Photo>> fetchItem(String uid, int type, String gid) {
    return new FetchItemRequest(source, uid, gid, type).execute(executor);
  }

  @Override
  public LiveData<Resource<List<Photo>>> fetchList(final PhotoFilter filter) {
    return new FetchListRequest(filter, source).execute(executor);
  }

  @Override
  public SingleLiveEvent<Resource<Page<Photo, DirectionalAnchor>>> fetchWithResult(
          final String entityType, final int idLayerType, final String id,
          final DirectionalAnchor anchor, final int count) {
    final SingleLiveEvent<Resource<Page<Photo, DirectionalAnchor>>> liveData = new SingleLiveEvent<>();
    // LiveData.setValue must run on the main thread, so fetchWithResult has to be called there.
    // Observers first see a Resource built with the no-argument constructor.
    liveData.setValue(new Resource<Page<Photo, DirectionalAnchor>>());
    executor.execute(new Runnable() {
      @Override
      public void run() {
        Resource<Page<Photo, DirectionalAnchor>> result = null;

        final String anchorStr = anchor.anchor;
        final int direction = anchor.direction;

        try {
          // For idLayerType 2 the id goes into the userId slot, and otherwise into the groupId
          // slot. entityType fills the albumId slot.
          PhotosResult response = source.loadWithResult(entityType, idLayerType == 2 ? id : null,
                  idLayerType == 2 ? null : id, anchorStr, direction, count);
          if (response != null) {
            DirectionalAnchor anchorCache = null;
            DirectionalAnchor anchorNetwork = null;
            // When the response anchor is null or empty, both follow-up anchors stay null.
            if (!TextUtils.isEmpty(response.anchor)) {
              // For direction 1, the direction-1 anchor exists only while hasMore is true, and the
              // direction-2 anchor is always built. Other directions swap which side depends on
              // hasMore. For example, direction 1 with anchor "x" and hasMore false gives
              // anchorCache null and anchorNetwork ("x", 2).
              if (direction == 1) {
                anchorCache = response.hasMore ? new DirectionalAnchor(response.anchor, 1) : null;
                anchorNetwork = new DirectionalAnchor(response.anchor, 2);
              } else {
                anchorCache = new DirectionalAnchor(response.anchor, 1);
                anchorNetwork = response.hasMore ? new DirectionalAnchor(response.anchor, 2) : null;
              }
            }

            result = Resource.success(new VideoPage(anchor, response.photos, anchorCache, anchorNetwork));
          }
        } catch (IOException | StreamException e) {
          result = Resource.error(ErrorMapper.map(e));
        } finally {
          // No response and no mapped error: report a generic error.
          if (result == null) {
            result = Resource.error(new ErrorInfo(3));
          }
          // postValue is used because this runs on the executor thread. A null response also ends
          // here as error code 3.
          liveData.postValue(result);
        }
      }
    });
    return liveData;
  }
}
