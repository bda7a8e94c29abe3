package ru.ok.domain.core;

import io.reactivex.Scheduler;

import ru.ok.auth.AuthManager;
import ru.ok.domain.images.ImageLoader;
import ru.ok.domain.network.NetworkState;
import ru.ok.domain.smiles.SmilesRepository;

/**
 * What the core views take from the application graph.
 */
public abstract class CoreDependencies {

    public abstract ImageLoader imageLoader();

    public abstract SmilesRepository smilesRepository();

    public abstract AuthManager authManager();

    public abstract NetworkState networkState();

    public abstract Scheduler scheduler();
}
