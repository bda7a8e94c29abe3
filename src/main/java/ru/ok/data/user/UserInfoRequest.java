/*
 * Loads a user through UserDataSource.getUserInfo and builds a ProfileData with a photo owner, a
 * subtitle and a status code, or returns null when no holder comes back. The subtitle joins a
 * pluralised age text and the counters text with a comma and skips whichever part is absent.
 */
package ru.ok.data.user;

import android.text.TextUtils;

import ru.ok.android.json.stream.StreamReadException;
import ru.ok.domain.resources.StringProvider;
import ru.ok.domain.profile.ProfileData;
import ru.ok.domain.photo.PhotoOwner;
import ru.ok.b.user.UserInfo;
import ru.ok.data.LiveDataTask;
import ru.ok.util.PluralUtils;

public class UserInfoRequest extends LiveDataTask<ProfileData<UserInfo>> {
    private final UserDataSource source;
    private final String uid;
    private final StringProvider settings;

    UserInfoRequest(UserDataSource source, String uid, StringProvider settings) {
        this.source = source;
        this.uid = uid;
        this.settings = settings;
    }

    CharSequence buildSubtitle(final UserInfo user) {
        // Stays null when neither part is present, so callers get a null subtitle rather than an
        // empty one. For example, age 25 with counters text "x" gives the age string followed by
        // ", x", and age 0 with no counters gives null.
        StringBuilder subtitle = null;
        // age serves both as the count that picks the plural form and as the format argument.
        if (user.age > 0) {
            final int key = PluralUtils.selectPluralForm(
                    user.age,
                    ResourceIds.StringIds.age_1,
                    ResourceIds.StringIds.age_2,
                    ResourceIds.StringIds.age_5);
            subtitle = new StringBuilder();
            subtitle.append(settings.getString(key, user.age));
        }
        if (user.counters != null && !TextUtils.isEmpty(user.counters.text)) {
            if (subtitle == null) {
                subtitle = new StringBuilder();
            } else {
                subtitle.append(", ");
            }

            subtitle.append(user.counters.text);
        }
        return subtitle;
    }

    @Override
    protected ProfileData<UserInfo> compute() throws StreamReadException {
        return fetchInfo();
    }

    protected ProfileData<UserInfo> fetchInfo() throws StreamReadException {
        ProfileData<UserInfo> result = null;

        final Holder<UserInfo> holder = source.getUserInfo(uid);
        if (holder != null) {
            final UserInfo user = holder.value;
            final Boolean status = holder.flag1;
            // A missing flag2 counts as not the owner.
            final boolean isOwner = holder.flag2 != null ? holder.flag2 : false;
            // An owner is attached only when the main photo id is non-empty.
            final PhotoOwner owner = !PluralUtils.isEmptyString(user.photoId) ?
                    new PhotoOwner(null, 2, user.getId(), user.photoId) : null;

            // Uses the same mapping as for groups: flag1 null gives 99, true gives 1 and false
            // gives 2.
            int userStatus = status == null ? (99) : (status ? (1) : (2));
            // The user fills both of the first two slots. holder.value must be non-null, because
            // its photoId is read above.
            result = new ProfileData<>(user, user, owner, buildSubtitle(user), userStatus, isOwner);
        }

        return result;
    }
}
