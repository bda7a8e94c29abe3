/*
 * Presents a non-paged friends list by feeding a FriendsAdapter and reporting loading, completion
 * and errors through PresenterCallbacks. It acts as the adapter's row click listener and forwards
 * each click to an outside listener, if one is set. The adapter is created on first use, either
 * when it is requested or when friends arrive.
 */
package ru.ok.view.friends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.ok.model.error.ErrorInfo;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.callbacks.PresenterCallbacks;
import ru.ok.presentation.friends.FriendsView;
import ru.ok.presentation.friends.FriendsView.OnUserClickListener;
import ru.ok.view.list.AdapterProvider;

public class FriendsPresenter implements FriendsView, OnUserClickListener, AdapterProvider {
    private final PresenterCallbacks callback;
    private final Context context;
    private FriendsAdapter adapter;
    private OnUserClickListener listener;

    public FriendsPresenter(Context context, PresenterCallbacks callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        if (adapter == null) {
            adapter = new FriendsAdapter(context, new ArrayList<UserInfo>(), this);
        }

        return adapter;
    }

    @Override
    public void showLoading() {
        // Loading is signalled through the callback's onRetry.
        callback.onRetry();
    }

    @Override
    public void showFriends(List<UserInfo> friends) {
        // An empty list goes to showError as ErrorInfo(2) and onFinish is not called. A non-empty
        // list either replaces the existing adapter's items or builds the adapter with it, which
        // getAdapter then returns.
        if (friends.isEmpty()) {
            showError(new ErrorInfo(2));
        } else {
            if (adapter != null) {
                adapter.setItems(friends);
            } else {
                adapter = new FriendsAdapter(context, friends, this);
            }

            callback.onFinish();
        }
    }

    @Override
    public void showError(ErrorInfo error) {
        callback.onResult(error);
    }

    @Override
    public void setOnUserClickListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUserClick(UserInfo user) {
        // Clicks made before setOnUserClickListener is called are dropped.
        if (listener != null) {
            listener.onUserClick(user);
        }
    }
}
