/*
 * Contract for fetching one page of users by an object id, an anchor and a page number.
 */
package ru.ok.data.loader;

import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.user.UserInfo;

public interface DataFetcher {
    Page<UserInfo, DirectionalAnchor> fetch(String id, DirectionalAnchor requestParams, int page);
}
