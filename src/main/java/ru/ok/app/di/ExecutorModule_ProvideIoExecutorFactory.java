/*
 * Dagger factory for ExecutorModule.provideIoExecutor, which returns the module's shared thread
 * pool, the same object the main executor factory yields. get null-checks the result and adds no
 * caching.
 */
package ru.ok.app.di;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorModule_ProvideIoExecutorFactory implements Factory
{
    private final ExecutorModule module;

    public ExecutorModule_ProvideIoExecutorFactory(ExecutorModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static Factory<Executor> create(ExecutorModule module)
    {
        return new ExecutorModule_ProvideIoExecutorFactory(module);
    }

    public Executor provideIoExecutor()
    {
        return Preconditions.checkNotNull(
                module.provideIoExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get()
    {
        return provideIoExecutor();
    }
}
