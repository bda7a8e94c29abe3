/*
 * Dagger factory for ExecutorModule.provideMainExecutor. Each get returns the module's single
 * thread pool, so all callers share its threads, after a null check that throws with the given
 * message.
 */
package ru.ok.app.di;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorModule_ProvideMainExecutorFactory implements Factory
{
    private final ExecutorModule module;

    public ExecutorModule_ProvideMainExecutorFactory(ExecutorModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static Factory<Executor> create(ExecutorModule module)
    {
        return new ExecutorModule_ProvideMainExecutorFactory(module);
    }

    public Executor provideMainExecutor()
    {
        return Preconditions.checkNotNull(
                module.provideMainExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideMainExecutor();
    }
}
