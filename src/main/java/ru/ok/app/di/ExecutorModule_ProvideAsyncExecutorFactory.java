/*
 * Dagger factory for ExecutorModule.provideAsyncExecutor. The module constructs a new
 * AsyncExecutor each time, so each get returns a separate instance; a null result throws from the
 * null check.
 */
package ru.ok.app.di;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorModule_ProvideAsyncExecutorFactory implements Factory
{
    private final ExecutorModule module;

    public ExecutorModule_ProvideAsyncExecutorFactory(ExecutorModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static Factory<Executor> create(ExecutorModule module)
    {
        return new ExecutorModule_ProvideAsyncExecutorFactory(module);
    }

    public Executor provideAsyncExecutor()
    {
        return Preconditions.checkNotNull(
                module.provideAsyncExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideAsyncExecutor();
    }
}
