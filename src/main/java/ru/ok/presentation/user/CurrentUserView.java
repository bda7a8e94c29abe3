/*
 * View contract driven by CurrentUserPresenter: full-screen loading, error and user display, a
 * separate busy flag and action error for logout, and a listener told when the user is done.
 */
package ru.ok.presentation.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ru.ok.model.error.ErrorInfo;
import ru.ok.b.user.UserInfo;

public interface CurrentUserView {

    void setListener(Listener listener);

    /**
     * Separate from showLoading; set from the action result rather than from the user data.
     */
    void setLoading(boolean loading);

    void showLoading();

    void showError(@NonNull ErrorInfo error);

    /**
     * @param user может быть {@code null}
     */
    void showUser(@Nullable UserInfo user);

    /**
     * @param actionError не {@code null}
     */
    void showActionError(@NonNull ErrorInfo actionError);

    interface Listener {

        void onDone();
    }

}
