/*
 * Declares an asynchronous lookup of one media item by id for a given author.
 */
package ru.ok.b.model.api;

import ru.ok.domain.storage.AsyncResult;
import ru.ok.b.model.AuthorInfo;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.ProtocolMessage;

public interface ItemLoader  {

    AsyncResult<MediaItem, ProtocolMessage> loadItem(String itemId, AuthorInfo author);
}
