/*
 * Display contract the friends presenter drives: a user list, a loading state or an error, plus a
 * per-user click callback.
 */
package ru.ok.presentation.friends;

import java.util.List;

import ru.ok.model.error.ErrorInfo;
import ru.ok.b.user.UserInfo;

public interface FriendsView {

	void showFriends(List<UserInfo> friends);

	void showLoading();

	void showError(ErrorInfo errorInfo);

	void setOnUserClickListener(OnUserClickListener listener);

	interface OnUserClickListener {
		void onUserClick(UserInfo userInfo);
	}

}
