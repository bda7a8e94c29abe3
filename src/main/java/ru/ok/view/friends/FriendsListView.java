/*
 * Paging delegate for a forward-paged list of friends that plugs FriendsAnchorAdapter into
 * PagingDelegate. It reports an empty result to the host as an error.
 */
package ru.ok.view.friends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import ru.ok.model.error.ErrorInfo;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.callbacks.PresenterCallbacks;
import ru.ok.view.paged.PagedDataCallback;
import ru.ok.view.paged.PagingDelegate;

public class FriendsListView extends PagingDelegate<UserInfo, ForwardAnchor> {
    public FriendsListView(Context context, RecyclerView recycler, PresenterCallbacks host) {
        super(context, recycler, host);
    }

    @Override protected void onNoData() {
        // No data is reported as ErrorInfo code 3 with the "no friendship requests" text and a
        // null final argument.
        host.onResult(new ErrorInfo(3, context.getString(R.string.no_friendship_requests), null));
    }

    @Override protected <T extends RecyclerView.Adapter<?> & PagedDataCallback<UserInfo, ForwardAnchor>> T createAdapter(
            Context context,
            PageList<UserInfo, ForwardAnchor> items) {
        // The adapter gets a null listener, so rows in this list do not respond to clicks.
        return (T) new FriendsAnchorAdapter<>(context, items, null);
    }
}
