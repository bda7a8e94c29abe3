/*
 * User-profile variant of the base profile activity: it supplies UserProfileFragment, offers
 * createIntent so ProfileNavigator can open it, and reports visible time to UserActivityTracker
 * under the user-profile activity type.
 */
package ru.ok.lite.profile;

import android.content.Context;
import android.content.Intent;

import ru.ok.lite.stats.activity.UserActivityTracker;
import ru.ok.lite.stats.activity.UserActivityType;
import ru.ok.view.profile.BaseProfileFragment;

public class UserProfileActivity extends BaseProfileActivity {

    static Intent createIntent(Context context, String profileId, String authUserId) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        putExtras(intent, profileId, authUserId);
        return intent;
    }

    @Override
    protected BaseProfileFragment createFragment() {
        return new UserProfileFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // end here pairs with start in onResume, so each foreground period is tracked between one
        // start and one end.
        UserActivityTracker.getInstance().end(UserActivityType.user_act_user_profile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserActivityTracker.getInstance().start(UserActivityType.user_act_user_profile);
    }
}
