/*
 * Holds the comment composer state for one discussion. The constructor hands the new instance to
 * the comment router. After that, setDiscussion and setUserId must both run, and commentService
 * must be injected, before sendComment can pass text to the repository. Composer state goes out
 * through a lazily created LiveData whose third ComposerState argument follows commentsAllowed,
 * and error text goes through a lazily created SingleLiveEvent.
 */
package ru.ok.presentation.write.comments;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.b.comment.CommentsRepositoryFactory;
import ru.ok.core.composer.ComposerState;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.presentation.write.comments.navigation.CommentRouter;

public class WriteCommentViewModel extends AndroidViewModel {
    private final Application application;

    /**
     * CommentRouter.provider must be set before the first view model is built, because this touches
     * CommentRouter.Holder.
     */
    public WriteCommentViewModel(Application application) {
        super(application);
        this.application = application;

        // openComments receives this object before the constructor returns, while commentService,
        // discussion and userId are still null.
        CommentRouter.Holder.instance.openComments(this);
    }

    /**
     * Set by WriteCommentViewModel_MembersInjector. sendComment dereferences it, so injection must happen
     * before any send.
     */
    public CommentsRepositoryFactory commentService;

    private DiscussionInfo discussion;

    private String userId;

    private MutableLiveData<ComposerState> commentState;
    private SingleLiveEvent<String> textEvents;

    private ComposerState buildCommentState(DiscussionInfo info) {
        // Both builders use the same comment label; the empty state always passes false where this
        // one passes the discussion's permission.
        return new ComposerState(application.getString(CommentResources.Ids.comment), null, info.permissions.commentsAllowed);
    }

    private ComposerState buildEmptyState() {
        return new ComposerState(application.getString(CommentResources.Ids.comment), null, false);
    }

    public void sendComment(CharSequence text) {
        if (discussion == null) {
            throw new IllegalStateException("Discussion info not set");
        }
        if (userId == null) {
            throw new IllegalStateException("Authenticated used ID not set");
        }

        // The error event is reset to null before the repository call.
        getTextEvents().setValue(null);
        commentService.create(userId).addComment(discussion, text.toString());
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public void setDiscussion(DiscussionInfo discussionInfo) {
        DiscussionInfo curInfo = discussion;
        discussion = discussionInfo;

        // Only publish a new state when the comment permission changed
        if (curInfo == null || curInfo.permissions.commentsAllowed != discussionInfo.permissions.commentsAllowed) {
            if (commentState == null) {
                commentState = new MutableLiveData<>();
            }

            commentState.setValue(buildCommentState(discussionInfo));
        }
    }

    public LiveData<ComposerState> getCommentState() {
        // The first call seeds the state from the discussion if one is set, else from the empty
        // state; if setDiscussion ran first, the value it published is kept.
        if (commentState == null) {
            commentState = new MutableLiveData<>();
            if (discussion != null) {
                commentState.setValue(buildCommentState(discussion));
            } else {
                commentState.setValue(buildEmptyState());
            }
        }
        return commentState;
    }

    public SingleLiveEvent<String> getTextEvents() {
        if (textEvents == null) {
            textEvents = new SingleLiveEvent<>();
        }
        return textEvents;
    }
}
