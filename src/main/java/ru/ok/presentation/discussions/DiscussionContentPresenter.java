/*
 * Shows a discussion's rendered content by observing the view model's LiveData, bound to the
 * lifecycle owner. Each resource state is mapped to one of the view's loading, content or error
 * displays.
 */
package ru.ok.presentation.discussions;

import android.arch.lifecycle.LifecycleOwner;

import ru.ok.model.error.ErrorInfo;
import ru.ok.resource.Resource;

public class DiscussionContentPresenter {
    private final LifecycleOwner lifecycleOwner;
    private final DiscussionContentViewModel viewModel;
    private final DiscussionContentView view;

    public DiscussionContentPresenter(LifecycleOwner lifecycleOwner, DiscussionContentViewModel viewModel, DiscussionContentView view) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.view = view;
    }

    public void observeContent() {
        // Loading is shown before observing, because the first value may not arrive at once.
        this.view.showLoading();
        this.viewModel.getContent().observe(this.lifecycleOwner, resource -> {
            // Null resources are ignored, and states other than EMPTY, SUCCESS and ERROR leave the
            // view as it is.
            if (resource != null) {
                switch (resource.state) {
                    case Resource.Status.EMPTY:
                        this.view.showLoading();
                        break;
                    case Resource.Status.SUCCESS:
                        if (resource.data != null) {
                            this.view.showContent(resource.data);
                            break;
                        }
                        // A success without data is reported through showError with an error built
                        // here, so showContent never receives null.
                        this.view.showError(new ErrorInfo(3, "Null data", null));
                        break;
                    case Resource.Status.ERROR:
                        this.view.showError(resource.errorInfo);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
