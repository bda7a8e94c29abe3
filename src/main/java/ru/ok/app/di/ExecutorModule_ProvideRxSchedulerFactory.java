/*
 * Dagger factory for ExecutorModule.provideRxScheduler. Each get yields the Android main-thread
 * scheduler after a null check and keeps no state of its own beyond the module.
 */
package ru.ok.app.di;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorModule_ProvideRxSchedulerFactory implements Factory
{
    private final ExecutorModule module;

    public ExecutorModule_ProvideRxSchedulerFactory(ExecutorModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static Factory<Scheduler> create(ExecutorModule module)
    {
        return new ExecutorModule_ProvideRxSchedulerFactory(module);
    }

    public Scheduler provideRxScheduler()
    {
        return Preconditions.checkNotNull(
                module.provideRxScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideRxScheduler();
    }
}
