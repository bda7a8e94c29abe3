/*
 * Holds the current user as lazily created LiveData and a MediatorLiveData of action results
 * shared with the presenter. The repository is injected in the constructor. The first non-EMPTY
 * current-user emission marks the action result as success. logout returns a one-shot event: with
 * no action value yet, or one still EMPTY, it succeeds at once; otherwise it emits a no-arg
 * Resource and then mirrors the state of repository.getUserInfoLive into both the event and the
 * shared action result until a non-EMPTY value arrives.
 */
package ru.ok.presentation.user;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.b.user.UserInfo;
import ru.ok.b.user.UserRepository;
import ru.ok.presentation.di.PresentationComponent;

/**
 * Текущий пользователь
 */
public class CurrentUserViewModel extends ViewModel {

    public UserRepository repository;

    private LiveData<Resource<UserInfo>> currentUser;
    private final MediatorLiveData<Resource<Void>> actionResult;

    public CurrentUserViewModel() {
        // Injection must run first because getCurrentUser and logout read repository.
        PresentationComponent.Holder.instance.injectCurrentUser(this);
        actionResult = new MediatorLiveData<>();
    }

    @NonNull
    public LiveData<Resource<UserInfo>> getCurrentUser() {
        if (currentUser == null) {
            // Created once, so the mediator source below is also added only once.
            currentUser = repository.getCurrentUserLive();
            actionResult.addSource(currentUser, resource -> {
                // After the first settled value the source is removed, so later user changes no
                // longer touch the action result.
                if (resource != null && resource.state != Resource.Status.EMPTY) {
                    actionResult.setValue(Resource.success(null));
                    actionResult.removeSource(currentUser);
                }
            });
        }

        return currentUser;
    }

    @NonNull
    public LiveData<Resource<Void>> getActionResult() {
        return actionResult;
    }

    @NonNull
    public SingleLiveEvent<Resource<Void>> logout() {
        SingleLiveEvent<Resource<Void>> actionResult = new SingleLiveEvent<>();

        Resource<Void> actionResultValue = this.actionResult.getValue();
        // Example: if getCurrentUser was never called, the mediator has no value and logout
        // succeeds without contacting the repository.
        if (actionResultValue == null) {
            actionResult.setValue(Resource.success(null));

        } else if (actionResultValue.state == Resource.Status.EMPTY) {
            actionResult.setValue(Resource.success(null));

        } else {
            actionResult.setValue(new Resource<>());

            LiveData<Resource<UserInfo>> source = repository.getUserInfoLive();

            this.actionResult.addSource(
                    source,
                    value -> {
                        if (value != null) {
                            // While the source stays EMPTY it remains attached, so loading states
                            // are forwarded too.
                            if (value.state != Resource.Status.EMPTY) {
                                this.actionResult.removeSource(source);
                            }
                            // The copy keeps state and errorInfo but drops the UserInfo, since the
                            // action result carries no data.
                            Resource<Void> copy = new Resource<>(value.state, null, value.errorInfo);
                            this.actionResult.setValue(copy);
                            // This is the local SingleLiveEvent, which shadows the field of the
                            // same name.
                            actionResult.setValue(copy);
                        }
                    }
            );
        }

        return actionResult;
    }

}
