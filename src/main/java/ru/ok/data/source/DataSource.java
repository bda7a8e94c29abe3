/*
 * Synchronous photo access that loads a single item, one anchored page or a filtered list. Only
 * loadWithResult declares IO and stream errors.
 */
package ru.ok.data.source;

import java.io.IOException;
import java.util.List;

import ru.ok.android.json.stream.StreamException;

import ru.ok.b.photo.Photo;
import ru.ok.domain.photo.PhotoFilter;

public interface DataSource {
  Photo loadItem(String uid, String photoId, String ref);
  PhotosResult loadWithResult(
      String albumId,
      String userId,
      String groupId,
      String anchor,
      int direction,
      int count) throws IOException, StreamException;
  List<Photo> loadList(PhotoFilter filter);
}
