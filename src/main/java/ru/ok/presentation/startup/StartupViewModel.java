package ru.ok.presentation.startup;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import io.reactivex.disposables.Disposable;
import ru.ok.android.optional.Optional;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.b.fetch.TimedCache;
import ru.ok.domain.startup.StartupData;
import ru.ok.domain.settings.SettingsRepository;
import ru.ok.presentation.di.PresentationComponent;

/**
 * The startup check: waits for the first known authentication state of the current user, lets
 * onUserLoaded build the startup data for it (subclasses may load more, asynchronously), and posts
 * that data once it is complete. The check runs again whenever that state changes (a sign-in while
 * the view model is retained across a recreated activity), so observers get the latest result.
 */
public class StartupViewModel extends ViewModel {

    public AuthManager authManager;
    public SettingsRepository settingsRepository;
    public TimedCache timedCache;
    /**
     * Waits for the startup data off the main thread.
     */
    public Executor executor;

    private MutableLiveData<StartupData> startupData;
    private Disposable subscription;

    public StartupViewModel() {
        PresentationComponent.Holder.instance.injectStartup(this);
    }

    /**
     * The startup data for the current user: its authentication info and, in subclasses, what was
     * loaded with it. Starts the check on the first call.
     */
    public LiveData<StartupData> getStartupData() {
        if (startupData == null) {
            startupData = new MutableLiveData<>();
            subscription = authManager.observeUsers()
                    .filter(Optional::isPresent)
                    .distinctUntilChanged()
                    .subscribe(info -> startStartup(info.get()));
        }
        return startupData;
    }

    private void startStartup(AuthenticationInfo info) {
        final StartupState state = new StartupState();
        onUserLoaded(state, info);
        executor.execute(() -> {
            try {
                state.latch.await();
                startupData.postValue(state.startupData);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /**
     * Fills state.startupData and then counts the latch down; the base data is the authentication
     * info alone.
     */
    protected void onUserLoaded(StartupState startupState, AuthenticationInfo ai) {
        startupState.startupData = new StartupData(ai);
        startupState.latch.countDown();
    }

    @Override
    protected void onCleared() {
        if (subscription != null) {
            subscription.dispose();
        }
        super.onCleared();
    }

    /**
     * One startup check: its data, readable once the latch is open.
     */
    public static class StartupState {
        public volatile StartupData startupData;
        public final CountDownLatch latch = new CountDownLatch(1);
    }
}
