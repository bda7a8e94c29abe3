/*
 * Shows an authenticated user's feedback events as a paged list. Subclasses supply the click and
 * tracking collaborators through the abstract getters. The user id comes from the fragment
 * arguments created by newArguments. The same RenderedFeedbackViewModel is set up both as the
 * paging view model and inside the RenderedFeedbackPresenter. After the view is created, a
 * separate UnreadFeedbackViewModel is observed through the feedback tracker.
 */
package ru.ok.view.feedback;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.ok.discussion.DiscussionListener;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.model.error.ErrorInfo;
import ru.ok.cache.records.StorageRecord;
import ru.ok.domain.profile.LikesSource;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.model.photo.UserHelper;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.presentation.feedback.Observable2;
import ru.ok.presentation.feedback.RenderedFeedbackPresenter;
import ru.ok.presentation.feedback.RenderedFeedbackViewModel;
import ru.ok.presentation.feedback.UnreadFeedbackObserver;
import ru.ok.presentation.feedback.UnreadFeedbackViewModel;
import ru.ok.presentation.feedback.di.FeedbackComponent;
import ru.ok.presentation.pagination.PagedDataViewModel;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.render.RenderItem;
import ru.ok.view.click.ClickHandler;
import ru.ok.view.error.ErrorViewDataFactory;
import ru.ok.view.error.ViewDataProvider;
import ru.ok.view.paged.BasePagedFragment;
import ru.ok.view.paged.PagedDataCallback;

public abstract class FeedbackFragment extends BasePagedFragment<RenderItem<StorageRecord>, DirectionalAnchor> {
    /**
     * Read from the component holder when the field is initialised, so
     * FeedbackComponentHolder.component must already be set before the fragment is constructed.
     */
    public DisplayMetrics2 repository = FeedbackComponent.FeedbackComponentHolder.component.getFeedbackApi();

    protected FeedbackFragment() {
    }

    /**
     * Stores the id under the key that getAuthUserId reads back. A fragment used without these
     * arguments fails in getAuthUserId.
     */
    public static Bundle newArguments(String authUserId) {
        Bundle args = new Bundle();
        args.putString("auth_user_id", authUserId);
        return args;
    }

    @Override
    protected <T extends RecyclerView.Adapter<?> & PagedDataCallback<RenderItem<StorageRecord>, DirectionalAnchor>> T createAdapter(Activity activity, PageList<RenderItem<StorageRecord>, DirectionalAnchor> items) {
        UserHelper userHelper = getUserHelper();
        DiscussionListener preferences = getPreferences();
        ClickHandler clickController = new ClickHandler<>(
                this,
                userHelper, getTimeProvider(),
                preferences,
                getSessionProvider(),
                getRequestFactory());

        return (T) new FeedbackAdapter(getContext(), this,
                new FeedbackViewHolderFactory(),
                clickController,
                items,
                repository);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UnreadFeedbackViewModel unreadPresenter =
                ViewModelProviders.of(this).get(UnreadFeedbackViewModel.class);
        unreadPresenter.setAuthenticatedUserId(getAuthUserId());

        Observable2 publisher = getFeedbackTracker();
        new UnreadFeedbackObserver(this, unreadPresenter, publisher).observe();
    }

    @Override
    public void setItems(PageList<RenderItem<StorageRecord>, DirectionalAnchor> pageList, int replacedCount) {
        if (pageList.isEmpty()) {
            showError(new ErrorInfo(2));
        } else {
            super.setItems(pageList, replacedCount);
        }
    }

    protected abstract UserHelper getUserHelper();

    protected abstract DiscussionListener getPreferences();

    protected abstract LikesSource getTimeProvider();

    protected abstract VideoSelectListener getSessionProvider();

    protected abstract UrlCallback getRequestFactory();

    protected abstract Observable2 getFeedbackTracker();

    protected String getAuthUserId() {
        // getArguments returns null when no arguments were set, and this call then throws
        // NullPointerException.
        return getArguments().getString("auth_user_id");
    }

    @Override
    protected PagedDataViewModel<RenderItem<StorageRecord>, DirectionalAnchor> createViewModel() {
        RenderedFeedbackViewModel viewModel = ViewModelProviders.of(this).get(RenderedFeedbackViewModel.class);
        viewModel.setAuthenticatedUserId(getAuthUserId());
        return viewModel;
    }

    @Override
    protected ViewDataProvider createErrorMapper() {
        return new ErrorViewDataFactory();
    }

    @Override
    protected PagedPresenter<RenderItem<StorageRecord>, DirectionalAnchor> createPagingController(Bundle savedInstanceState) {
        RenderedFeedbackViewModel viewModel = ViewModelProviders.of(this).get(RenderedFeedbackViewModel.class);
        viewModel.setAuthenticatedUserId(getAuthUserId());

        getFeedbackTracker();
        // The presenter receives the fragment twice, the shared view model, and the saved state it
        // can restore from.
        PagedPresenter<RenderItem<StorageRecord>, DirectionalAnchor> contentLoader = new RenderedFeedbackPresenter(this, viewModel, this, savedInstanceState);
        return contentLoader;
    }
}
