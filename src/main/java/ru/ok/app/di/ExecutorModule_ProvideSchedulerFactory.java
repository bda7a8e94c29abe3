/*
 * Dagger factory that turns an Executor binding into an RxJava Scheduler through
 * ExecutorModule.provideScheduler.
 */
package ru.ok.app.di;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorModule_ProvideSchedulerFactory implements Factory
{
    private final ExecutorModule module;
    private final Provider<Executor> executor;

    public ExecutorModule_ProvideSchedulerFactory(ExecutorModule module, Provider<Executor> executor)
    {
        assert module != null;
        this.module = module;
        assert executor != null;
        this.executor = executor;
    }

    public static Factory<Scheduler> create(ExecutorModule module, Provider<Executor> executor)
    {
        return new ExecutorModule_ProvideSchedulerFactory(module, executor);
    }

    public Scheduler provideScheduler()
    {
        // The executor is fetched from its provider on each get and wrapped in a new Scheduler by
        // Schedulers.from. Two calls therefore give two schedulers over whatever executors the
        // provider returns.
        return Preconditions.checkNotNull(
                module.provideScheduler(executor.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideScheduler();
    }
}
