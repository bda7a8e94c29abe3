/*
 * Display contract for a discussion's rendered content: a presenter switches it between loading,
 * error and content.
 */
package ru.ok.presentation.discussions;

import ru.ok.discussion.ui.RenderedDiscussionInfo;
import ru.ok.model.error.ErrorInfo;

public interface DiscussionContentView {
    void showContent(RenderedDiscussionInfo renderedDiscussionInfo);

    void showError(ErrorInfo errorInfo);

    void showLoading();
}
