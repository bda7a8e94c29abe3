/*
 * Hosts one profile screen whose profile id and auth user id come from the launch intent; if
 * either is empty the activity closes at once. Otherwise it adds a single fragment tagged
 * "profile", built by the subclass through createFragment, into the content frame. onCreate must
 * run first: it installs ProfileTopControlBarBehavior on the control bar and creates the
 * ProfileHeaderHolder, and openProfile passes that holder to the fragment as its profile listener.
 * Avatar clicks refresh the fragment's stream and snap the bar back to its off-screen position.
 * The up button finishes the activity.
 */
package ru.ok.lite.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import ru.ok.lite.BaseActivity;
import ru.ok.lite.hi.R;
import ru.ok.view.logout.ActivityLogoutHelper;
import ru.ok.view.profile.BaseProfileFragment;
import ru.ok.view.profile.ProfileClickListener;
import ru.ok.view.profile.ProfileHeaderHolder;

public abstract class BaseProfileActivity extends BaseActivity implements ProfileClickListener, ProfileHeaderHolder.AvatarClickListener {

    /**
     * The extra keys must match the ones read back in onCreate; the subclasses' createIntent
     * methods build their intents through this method.
     */
    public static void putExtras(Intent intent, String profileId, String authUserId) {
        intent.putExtra("profile_id", profileId);
        intent.putExtra("auth_user_id", authUserId);
    }

    private ProfileTopControlBarBehavior controlBarBehavior;
    private String profileId;
    private String authUserId;
    private ProfileHeaderHolder profileHelper;

    public BaseProfileActivity() {
        // The helper gets this activity but is not kept in any field here.
        new ActivityLogoutHelper<>(this);
    }

    public final void openProfile(String profileId, String authUserId) {
        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up by tag means that after recreation the fragment the
        // FragmentManager restored is reused instead of a second one being added. In that case the
        // ids passed in are ignored and the fragment keeps its original arguments.
        BaseProfileFragment profileFragment = (BaseProfileFragment) fm.findFragmentByTag("profile");
        if (profileFragment == null) {
            profileFragment = createFragment();
            profileFragment.setArguments(BaseProfileFragment.newArguments(profileId, authUserId));
            fm.beginTransaction().add(R.id.content_frame, profileFragment, "profile").commit();
        }
        // Listeners are set on new and reused fragments alike, because a reused fragment now
        // belongs to this activity instance, whose profileHelper was just created.
        profileFragment.setClickListener(this);
        profileFragment.setProfileListener(profileHelper);
    }

    protected abstract BaseProfileFragment createFragment();

    @Override
    public void onAvatarClick() {
        BaseProfileFragment fragment = (BaseProfileFragment) getSupportFragmentManager().findFragmentByTag("profile");
        if (fragment != null) {
            fragment.refreshStream();
            // controlBarBehavior exists from onCreate onward; reset cancels any slide and puts the
            // bar back at its off-screen offset.
            controlBarBehavior.reset();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        final View controlBar = findViewById(R.id.profile_controls_bar);
        // The cast requires the control bar's parent in activity_profile to be a
        // CoordinatorLayout, or it throws ClassCastException.
        CoordinatorLayout.LayoutParams controlBarLP = (CoordinatorLayout.LayoutParams) controlBar.getLayoutParams();
        controlBarBehavior = new ProfileTopControlBarBehavior();
        controlBarLP.setBehavior(controlBarBehavior);
        controlBar.setLayoutParams(controlBarLP);

        // profileHelper has to exist before openProfile runs below, since openProfile hands it to
        // the fragment.
        profileHelper = new ProfileHeaderHolder<>(controlBar, this, this);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_ab_back_dark);
        }

        Intent intent = getIntent();

        profileId = intent == null ? null : intent.getStringExtra("profile_id");
        authUserId = intent == null ? null : intent.getStringExtra("auth_user_id");

        // isEmpty is true for both null and "", so a missing or blank extra closes the screen
        // without adding a fragment.
        if (TextUtils.isEmpty(profileId)) {
            finish();
        } else if (TextUtils.isEmpty(authUserId)) {
            finish();
        } else {
            openProfile(profileId, authUserId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;

        // A null item is reported as not handled.
        if (item == null) {
            success = false;
        } else if (item.getItemId() == android.R.id.home) {
            onHomeClick();
            success = true;
        } else {
            success = super.onOptionsItemSelected(item);
        }

        return success;
    }

    @Override
    public void onHomeClick() {
        finish();
    }
}
