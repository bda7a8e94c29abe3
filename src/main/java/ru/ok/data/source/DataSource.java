package ru.ok.data.source;

import java.util.List;

import ru.ok.b.photo.Photo;
import ru.ok.domain.photo.PhotoFilter;

/**
 * Photo loads that DataRepository and its request tasks run on the repository's executor.
 */
public interface DataSource {
  Photo loadItem(String uid, String photoId, String ref);
  PhotosResult loadWithResult(
      String type,
      String id,
      String gid,
      String anchor,
      int direction,
      int count);
  List<Photo> loadList(PhotoFilter filter);
}
