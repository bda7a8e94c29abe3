/*
 * Converts a stream page's owner id, feed type and feed id to a string key and back.
 */
package ru.ok.data.stream.cache;

import ru.ok.domain.storage.KeyCodec;
import ru.ok.b.model.MediaItem;

public class StreamPageKeyCodec implements KeyCodec<MediaItem> {
  @Override
  public String encodeKey(MediaItem model) {
    // Owner "42", type 3 and id 7 give "42_3_7". A null owner is written as "null", which
    // decodeKey maps back to null.
    return model.ownerId + '_' + model.feedType + '_' + model.feedId;
  }

  @Override
  public MediaItem decodeKey(String key) {
    int pos1 = key.indexOf('_');
    if (pos1 < 0) {
      throw new IllegalArgumentException("Invalid stream page key: " + key);
    }
    // Splits at the first two underscores, so the owner id must not contain one. Non-numeric type
    // or id parts make parseInt throw NumberFormatException.
    int pos2 = key.indexOf('_', pos1 + 1);
    if (pos2 < 0) {
      throw new IllegalArgumentException("Invalid stream page key: " + key);
    }
    String ownerId = key.substring(0, pos1);
    if ("null".equals(ownerId)) {
      ownerId = null;
    }
    int feedType = Integer.parseInt(key.substring(pos1 + 1, pos2));
    int feedId = Integer.parseInt(key.substring(pos2 + 1));
    return new MediaItem(ownerId, feedType, feedId);
  }
}
