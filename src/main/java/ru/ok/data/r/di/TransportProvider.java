/*
 * Dagger-style factory that produces an AuthUserLiveDataProvider. Its get reads the executor, uuid
 * string, DisplayMetrics2, Descriptor and SettingsRepository providers and passes them to
 * ServiceModule.provideTransport, which builds a CurrentUserProvider.
 */
package ru.ok.data.r.di;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ok.auth.AuthUserLiveDataProvider;
import ru.ok.b.callback.Descriptor;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.domain.settings.SettingsRepository;

public final class TransportProvider implements Factory<AuthUserLiveDataProvider> {
    private final ServiceModule module;
    private final Provider<Executor> executorProvider;
    /**
     * Supplies the string that the module passes on as uuid.
     */
    private final Provider<String> nameProvider;
    private final Provider<DisplayMetrics2> clientProvider;
    private final Provider<Descriptor> authProvider;
    private final Provider<SettingsRepository> settingsProvider;

    public TransportProvider(ServiceModule module, Provider<Executor> executorProvider, Provider<String> nameProvider, Provider<DisplayMetrics2> clientProvider, Provider<Descriptor> authProvider, Provider<SettingsRepository> settingsProvider) {
        // Assertions apply only when they are enabled in the JVM; otherwise nulls are kept and a
        // NullPointerException comes at the first get.
        assert module != null;
        this.module = module;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert nameProvider != null;
        this.nameProvider = nameProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert authProvider != null;
        this.authProvider = authProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static Factory<AuthUserLiveDataProvider> create(ServiceModule module, Provider<Executor> executorProvider, Provider<String> nameProvider, Provider<DisplayMetrics2> clientProvider, Provider<Descriptor> authProvider, Provider<SettingsRepository> settingsProvider) {
        return new TransportProvider(module, executorProvider, nameProvider, clientProvider, authProvider, settingsProvider);
    }

    /**
     * Values are read in the module's parameter order, and all five are resolved on every call, so
     * two calls give two distinct CurrentUserProvider objects. A null from the module throws a
     * NullPointerException with the message below.
     */
    public AuthUserLiveDataProvider provideTransport() {
        return Preconditions.checkNotNull(module.provideTransport(executorProvider.get(), nameProvider.get(), clientProvider.get(), authProvider.get(), settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AuthUserLiveDataProvider get() {
        return provideTransport();
    }
}
