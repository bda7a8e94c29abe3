/*
 * Extends the discussion screen with a message composer. createIntent packs the two extras that
 * DiscussionActivity.onCreate requires. After the base onCreate has set the composer layout and
 * parsed those extras, this onCreate wires a CommentPresenter between the composer fragment, a
 * comment-writing view model and the discussion content view model. onResume and onPause start and
 * end tracking of discussion-comments activity while the screen is in the foreground.
 */
package ru.ok.lite.discussions;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ru.ok.b.discussion.Discussion;
import ru.ok.lite.hi.R;
import ru.ok.lite.stats.activity.UserActivityTracker;
import ru.ok.lite.stats.activity.UserActivityType;
import ru.ok.presentation.views.Refreshable;
import ru.ok.presentation.discussions.DiscussionContentViewModel;
import ru.ok.presentation.write.comments.CommentPresenter;
import ru.ok.presentation.write.comments.WriteCommentViewModel;
import ru.ok.view.composing.MessageComposerFragment;

public class DiscussionWithComposerActivity extends DiscussionActivity {

    public static Intent createIntent(Context context, Discussion discussion, String userId) {
        Intent intent = new Intent(context, DiscussionWithComposerActivity.class);
        intent.putExtra("discussion", discussion);
        intent.putExtra("auth_user_id", userId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discussion_with_composer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This call must come first: the base onCreate inflates the layout in which the composer
        // is looked up and fills the fields read below. If it called finish(), those fields may be
        // null and nothing is wired.
        super.onCreate(savedInstanceState);
        Discussion discussion = getDiscussion();
        if (discussion != null) {
            String authUserId = getAuthUserId();
            if (authUserId != null) {
                MessageComposerFragment composer = (MessageComposerFragment) getSupportFragmentManager().findFragmentById(R.id.message_composer);
                ViewModelProvider provider = ViewModelProviders.of(this);
                WriteCommentViewModel commentViewModel = provider.get(WriteCommentViewModel.class);
                commentViewModel.setUserId(authUserId);
                // This is the same activity-scoped instance that DiscussionFragment initialises,
                // so the presenter and the comment list share one model.
                DiscussionContentViewModel contentViewModel = provider.get(DiscussionContentViewModel.class);
                contentViewModel.init(discussion, authUserId);
                // Passes null as the Refreshable when the composer does not implement it,
                // including when no fragment has that id.
                Refreshable refreshable = (composer instanceof Refreshable) ? (Refreshable) composer : null;
                new CommentPresenter(this, commentViewModel, contentViewModel, composer, refreshable).start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the start in onResume, so each stay in the foreground is tracked as one
        // interval.
        UserActivityTracker.getInstance().end(UserActivityType.user_act_discussions_comments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserActivityTracker.getInstance().start(UserActivityType.user_act_discussions_comments);
    }

}
