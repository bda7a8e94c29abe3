/*
 * Connects a FriendsView to the friends LiveData of FriendsListViewModel and sends user taps to a
 * LikesSource. bind first shows loading, then observes the list for as long as the lifecycle owner
 * allows. Each Resource state maps to loading, list or error display.
 */
package ru.ok.presentation.friends;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

import java.util.List;

import ru.ok.resource.Resource;
import ru.ok.domain.profile.LikesSource;
import ru.ok.b.user.UserInfo;

public class FriendsListPresenter implements FriendsView.OnUserClickListener {

	private final LifecycleOwner lifecycleOwner;
	private final FriendsView view;
	private final FriendsListViewModel viewModel;

	private final LikesSource friendsActionHandler;

	public FriendsListPresenter(LifecycleOwner lifecycleOwner,
								FriendsView view,
								FriendsListViewModel viewModel,
								LikesSource friendsActionHandler) {
		this.lifecycleOwner = lifecycleOwner;
		this.view = view;
		this.viewModel = viewModel;
		this.friendsActionHandler = friendsActionHandler;
	}

	public void bind() {
		view.showLoading();
		viewModel.getFriends().observe(lifecycleOwner, new Observer<Resource<List<UserInfo>>>() {
			@Override
			public void onChanged(Resource<List<UserInfo>> resource) {
				// Null emissions are dropped, so the view keeps whatever it showed last.
				if (resource == null) {
					return;
				}
				switch (resource.state) {
					case Resource.Status.EMPTY:
						view.showLoading();
						break;
					case Resource.Status.SUCCESS:
						// The click listener is attached only once a successful list arrives, and
						// again on every later success.
						view.setOnUserClickListener(FriendsListPresenter.this);
						view.showFriends(resource.data);
						break;
					case Resource.Status.ERROR:
						view.showError(resource.errorInfo);
				}
			}
		});
	}

	@Override
	public void onUserClick(UserInfo user) {
		// The tapped user's uid is the only value handed on.
		friendsActionHandler.openProfile(user.uid);
	}
}
