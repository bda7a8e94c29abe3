/*
 * Exposes user info as observable resources, either as a whole list or as one page from a forward
 * anchor, with a refresh call and a per-control availability check.
 */
package ru.ok.feed.stream;

import android.arch.lifecycle.LiveData;

import java.util.List;

import ru.ok.resource.Resource;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;
import ru.ok.b.user.UserInfo;

public interface FeedItemsSource {
	LiveData<Resource<List<UserInfo>>> getItems();

    LiveData<Resource<Page<UserInfo, ForwardAnchor>>> getItemsFor(ForwardAnchor anchor);

	void refresh();

	boolean isAvailable(String feedControl);
}
