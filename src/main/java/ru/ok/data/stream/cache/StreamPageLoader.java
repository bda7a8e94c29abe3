/*
 * Opens a per-owner storage for stream pages, named after the stream context and using the page
 * key codec and serializer. The storage is then wrapped in DependencyAwareStorage together with
 * the like-info repository.
 */
package ru.ok.data.stream.cache;

import ru.ok.domain.storage.StorageFactory;
import ru.ok.domain.storage.AsyncResult;
import ru.ok.domain.storage.KeyCodec;
import ru.ok.domain.storage.ComposeSerializer;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.b.model.AuthorInfo;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.ProtocolMessage;
import ru.ok.b.model.api.ItemLoader;
import ru.ok.data.storage2.DependencyAwareStorage;
import ru.ok.domain.stream.cache.StreamCacheProvider;

public class StreamPageLoader implements ItemLoader, StreamCacheProvider {
  private final StorageFactory cache;
  private final KeyCodec<MediaItem> keyCodec;
  private final ComposeSerializer serializer;
  private final LikeInfoRepository converter;

  public StreamPageLoader(StorageFactory cache, ComposeSerializer serializer, LikeInfoRepository converter) {
    this.cache = cache;
    this.keyCodec = new StreamPageKeyCodec();
    this.serializer = serializer;
    this.converter = converter;
  }

  /**
   * Only types 2 and 3 include the context id, so contexts of type 1 or 4 map to a fixed path
   * whatever their id. Other types throw IllegalArgumentException.
   */
  private String contextPath(AuthorInfo context) {
    switch (context.type) {
      case 2:
        return "user/" + context.id;

      case 3:
        return "group/" + context.id;

      case 4:
        return "my";

      case 1:
        return "main";

      default: {
          throw new IllegalArgumentException("Unexpected stream context type: " + context.type);
        }
    }
  }

  @Override
  public AsyncResult<MediaItem, ProtocolMessage> loadItem(String ownerId, AuthorInfo context) {
    // For a context of type 3 with id "55", the storage name is "stream/group/55".
    String name = "stream/" + contextPath(context);
    AsyncResult<MediaItem, ProtocolMessage> result = cache.create(ownerId,
        name, keyCodec, serializer);
    return new DependencyAwareStorage<>(result, converter);
  }
}
