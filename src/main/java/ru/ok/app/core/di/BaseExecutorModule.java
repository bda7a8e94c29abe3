package ru.ok.app.core.di;

import java.util.concurrent.ExecutorService;

import ru.ok.app.di.ExecutorModule;

/**
 * The application's executor module as the lite executor module extends it: the executor
 * bindings of ExecutorModule, with its thread pool also handed out as the shared executor service.
 */
public class BaseExecutorModule extends ExecutorModule {

    /**
     * The same pool as the main executor, so a shutdown through either affects both.
     */
    protected final ExecutorService executorService = mainExecutor;
}
