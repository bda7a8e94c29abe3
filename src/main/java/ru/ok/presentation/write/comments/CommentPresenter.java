/*
 * Connects a ScreenView to the comment composer. start sets the initial loading state, makes this
 * presenter the view listener and observes composer state, error text and discussion load results,
 * all tied to the lifecycle owner; calling it again adds a second set of observers. The view
 * callbacks then enable sending, drive the optional progress controller and send comments through
 * the view model.
 */
package ru.ok.presentation.write.comments;

import android.arch.lifecycle.LifecycleOwner;

import ru.ok.discussion.DiscussionInfo;
import ru.ok.presentation.discussions.DiscussionContentViewModel;
import ru.ok.presentation.views.Refreshable;
import ru.ok.presentation.views.ScreenView;
import ru.ok.resource.Resource;
import ru.ok.util.TextUtil;

public class CommentPresenter implements ScreenView.ValueListener {

    private final ScreenView view;
    private final WriteCommentViewModel viewModel;
    private final DiscussionContentViewModel discussionViewModel;
    private final LifecycleOwner lifecycleOwner;
    private final Refreshable progressController;

    public CommentPresenter(LifecycleOwner lifecycleOwner, WriteCommentViewModel viewModel,
                            DiscussionContentViewModel discussionViewModel,
                            ScreenView view, Refreshable progressController) {

        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.discussionViewModel = discussionViewModel;
        this.view = view;
        this.progressController = progressController;
    }

    public void start() {
        // Without a progress controller the loading indicator is hidden; otherwise the dialog is
        // dismissed.
        if (progressController == null) {
            view.hideLoading();
        } else {
            view.dismissDialog();
        }

        // Register to update UI values
        view.setListener(this);
        viewModel.getCommentState().observe(lifecycleOwner, value -> {
            if (value != null) {
                view.showEntity(value);
            }
        });

        // Register to show some errors
        viewModel.getTextEvents().observe(lifecycleOwner, TextObserver.create(view));

        // State 2 carries the loaded discussion
        discussionViewModel.getContent().observe(lifecycleOwner, loadState -> {
            // Only a successful load that carries data updates the view model; any other status,
            // or missing data, is ignored.
            if (loadState != null && loadState.state == Resource.Status.SUCCESS && loadState.data != null) {
                viewModel.setDiscussion((DiscussionInfo) loadState.data);
            }
        });
    }

    @Override
    public void onTitleChanged(CharSequence text) {
        // Sending stays disabled while the text is empty.
        view.setEnabled(!TextUtil.isEmpty(text));
    }

    @Override
    public void onToggled(boolean value) {
        // Toggles are ignored when there is no controller; true clears its error and false
        // refreshes it.
        if (progressController != null) {
            if (value) {
                progressController.clearError();
            } else {
                progressController.refresh();
            }
        }
    }

    @Override
    public void onSubtitleChanged(CharSequence text) {
        // If no discussion has loaded or no user id was set, sendComment throws
        // IllegalStateException, so showLoading is never reached.
        viewModel.sendComment(text);
        view.showLoading();
    }
}
