/*
 * Dagger factory that builds the RetryScheduler from ViewModule.provideBusinessLogic. The activity
 * provider and executor are resolved on every get. The callback set is wrapped in
 * DoubleCheck.lazy, so its provider runs only on the first read of that Lazy, and the returned
 * object reuses the set after that.
 */
package ru.ok.app.di;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.retry.RetryCallback;
import ru.ok.retry.RetryScheduler;
import ru.ok.view.activity.ActivityProvider;

public final class ViewModule_ProvideBusinessLogicFactory implements Factory
{
    private final ViewModule module;
    private final Provider<ActivityProvider> activityProvider;
    private final Provider<Executor> executor;
    private final Provider<Set<RetryCallback>> callbacks;

    public ViewModule_ProvideBusinessLogicFactory(
            ViewModule module,
            Provider<ActivityProvider> activityProvider,
            Provider<Executor> executor,
            Provider<Set<RetryCallback>> callbacks)
    {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert executor != null;
        this.executor = executor;
        assert callbacks != null;
        this.callbacks = callbacks;
    }

    public static Factory<RetryScheduler> create(
            ViewModule module,
            Provider<ActivityProvider> activityProvider,
            Provider<Executor> executor,
            Provider<Set<RetryCallback>> callbacks)
    {
        return new ViewModule_ProvideBusinessLogicFactory(module, activityProvider, executor, callbacks);
    }

    public RetryScheduler provideBusinessLogic()
    {
        // Each call creates a fresh Lazy, so two RetrySchedulers from this factory resolve the
        // callback set separately. A null result from the module throws with the given message.
        return Preconditions.checkNotNull(
                module.provideBusinessLogic(
                        activityProvider.get(), executor.get(), DoubleCheck.lazy(callbacks)),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideBusinessLogic();
    }
}
