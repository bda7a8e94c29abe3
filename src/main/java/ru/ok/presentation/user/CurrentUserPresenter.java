/*
 * Connects a CurrentUserViewModel to a CurrentUserView under one lifecycle owner. bind observes
 * the current-user LiveData, mapping each Resource state to a view call, and observes the shared
 * action result to drive the view's busy flag. As the view's listener, onDone starts a logout and
 * only reports its errors, because progress and success already reach the view through the
 * action-result observer set up in bind.
 */
package ru.ok.presentation.user;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;

import ru.ok.resource.Resource;
import ru.ok.b.user.UserInfo;

public class CurrentUserPresenter implements Observer<Resource<UserInfo>>, CurrentUserView.Listener {

    @NonNull
    private final LifecycleOwner owner;
    @NonNull
    private final CurrentUserViewModel viewModel;
    @NonNull
    private final CurrentUserView view;

    public CurrentUserPresenter(@NonNull LifecycleOwner owner,
                                @NonNull CurrentUserViewModel viewModel,
                                @NonNull CurrentUserView view) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.view = view;

        // Registering here means onDone can fire as soon as the presenter exists, even before
        // bind.
        this.view.setListener(this);
    }

    @Override
    public void onDone() {
        viewModel
                .logout()
                .observe(owner, resource -> {
                    // Only an ERROR carrying errorInfo is shown, which keeps showActionError's
                    // non-null contract.
                    if (resource != null && resource.state == Resource.Status.ERROR) {
                        if (resource.errorInfo != null) {
                            view.showActionError(resource.errorInfo);
                        }
                    }
                });
    }

    @Override
    public void onChanged(Resource<UserInfo> resource) {

        if (resource != null) {
            // A null resource or any state other than these three leaves the view unchanged.
            switch (resource.state) {
                case Resource.Status.EMPTY:
                    view.showLoading();
                    break;

                case Resource.Status.SUCCESS:
                    view.showUser(resource.data);
                    break;

                case Resource.Status.ERROR:
                    view.showError(resource.errorInfo);
                    break;
            }
        }
    }

    public void bind() {
        LiveData<Resource<UserInfo>> currentUser = viewModel.getCurrentUser();

        // Called before observing so the view shows loading until the first emission arrives.
        view.showLoading();

        currentUser.observe(owner, this);

        viewModel
                .getActionResult()
                .observe(owner, resource -> {
                    if (resource != null) {
                        // The busy flag is true only while the action result is EMPTY and false
                        // for success or error.
                        view.setLoading(resource.state == Resource.Status.EMPTY);
                    }
                });
    }
}
