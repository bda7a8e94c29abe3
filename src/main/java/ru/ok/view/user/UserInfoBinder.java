/*
 * Shows the current user's avatar, name and a details line in views supplied by the caller, acting
 * as the view side of a current-user presenter. showLoading clears all three views, and showUser
 * fills them. The listener, loading-state and error callbacks do nothing. Plural strings are
 * resolved with the avatar view's context.
 */
package ru.ok.view.user;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.ok.model.error.ErrorInfo;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.user.CurrentUserView;
import ru.ok.util.PluralUtils;
import ru.ok.view.R;
import ru.ok.view.avatar.AvatarBinder;

public class UserInfoBinder implements CurrentUserView {

    private final Context context;
    private final SimpleDraweeView avatar;
    private final TextView nameView;
    private final TextView detailsView;
    private AvatarBinder avatarBinder;

    public UserInfoBinder(Fragment fragment, SimpleDraweeView avatar, TextView nameView, TextView detailsView) {
        this.avatar = avatar;
        this.nameView = nameView;
        this.detailsView = detailsView;
        this.avatarBinder = new AvatarBinder(fragment, avatar);
        this.context = avatar.getContext();
    }

    /**
     * Joins the age and the city with ", ". For example, age 25 plus a city gives the age plural
     * string for 25, then ", ", then the city. Returns null when the age is not positive and there
     * is no city, which leaves the details view empty.
     */
    private CharSequence buildDetails(UserInfo user) {
        StringBuilder details = null;
        if (user.age > 0) {
            details = new StringBuilder();
            // Three resources cover the plural forms, and the age is also passed as the format
            // argument.
            details.append(PluralUtils.getPluralString(
                    context, user.age, R.string.age_1, R.string.age_2, R.string.age_5, user.age));
        }
        if (user.counters != null && !TextUtils.isEmpty(user.counters.city)) {
            // The separator is added only when an age already comes before the city.
            if (details == null) details = new StringBuilder();
            else details.append(", ");
            details.append(user.counters.city);
        }
        return details;
    }

    @Override
    public void setListener(Listener listener) {

    }

    @Override
    public void showLoading() {
        avatarBinder.bind(null, null, null);
        detailsView.setText(null);
        nameView.setText(null);
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void showUser(UserInfo user) {
        avatarBinder.bind(user.mainPhotoUrl, user.photoFallbackUrl, user);
        nameView.setText(user.getDisplayName());
        detailsView.setText(buildDetails(user));
    }

    @Override
    public void showError(ErrorInfo errorInfo) {

    }

    @Override
    public void showActionError(ErrorInfo errorInfo) {

    }
}
