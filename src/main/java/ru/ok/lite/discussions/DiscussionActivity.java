/*
 * Hosts one discussion screen. onCreate reads a Discussion and an auth user id from the launching
 * Intent and finishes if either is missing; otherwise it adds a DiscussionFragment under the tag
 * "discussion". The toolbar becomes the support action bar, so setTitle and the home-as-up arrow
 * go through it, and pressing up calls closeScreen. Subclasses choose the layout through
 * getLayoutId and read the parsed extras through getDiscussion and getAuthUserId, which stay null
 * until onCreate has run.
 */
package ru.ok.lite.discussions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import ru.ok.b.discussion.Discussion;
import ru.ok.lite.BaseActivity;
import ru.ok.lite.hi.R;
import ru.ok.view.discussion.TitleHost;
import ru.ok.view.logout.ActivityLogoutHelper;

public class DiscussionActivity extends BaseActivity implements TitleHost {
    private Discussion discussion;
    private String authUserId;

    public DiscussionActivity() {
        new ActivityLogoutHelper<>(this);
    }

    private void showDiscussion(Discussion discussion, String authUserId) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The tag lookup stops a second fragment being added when the activity is recreated and
        // the fragment manager has already restored the first one.
        if (fragmentManager.findFragmentByTag("discussion") == null) {
            DiscussionFragment fragment = DiscussionFragment.newInstance(discussion, authUserId);
            fragmentManager.beginTransaction().add(R.id.discussion_frame, fragment, "discussion").commit();
        }
    }

    @Override
    public void setTitle(int titleId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleId);
        }
    }

    /**
     * onCreate looks up R.id.toolbar and adds the fragment into R.id.discussion_frame, both inside
     * whatever layout this returns, so an overriding layout has to provide both ids.
     */
    protected int getLayoutId() {
        return R.layout.activity_discussion;
    }

    protected Discussion getDiscussion() {
        return discussion;
    }

    protected String getAuthUserId() {
        return authUserId;
    }

    public void closeScreen() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_ab_back_dark);
        }

        Intent intent = getIntent();
        discussion = intent == null ? null : intent.<Discussion>getParcelableExtra("discussion");
        authUserId = intent.getStringExtra("auth_user_id");
        // Either missing extra ends the screen without adding the fragment. The fields still hold
        // whatever was read, so subclasses must check them for null after super.onCreate.
        if (discussion == null) {
            finish();
        } else if (authUserId == null) {
            finish();
        } else {
            showDiscussion(discussion, authUserId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        } else if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
