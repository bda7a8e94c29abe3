/*
 * Dagger members injector for FullProfileAppLinkViewModel: it holds a Descriptor provider and an
 * Executor provider and, on each injectMembers call, assigns the Descriptor to packageChecker and
 * the Executor to executor.
 */
package ru.ok.presentation.profile;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.b.callback.Descriptor;

public final class FullProfileAppLinkViewModel_MembersInjector implements MembersInjector<FullProfileAppLinkViewModel> {
    private final Provider<Descriptor> packageCheckerProvider;
    private final Provider<Executor> executorProvider;

    /**
     * Parameter order matters: the first provider fills packageChecker and the second fills
     * executor; the two types differ, so swapping them fails at compile time.
     */
    public FullProfileAppLinkViewModel_MembersInjector(Provider<Descriptor> provider, Provider<Executor> provider2) {
        // Checked only when assertions are enabled.
        assert provider != null;
        this.packageCheckerProvider = provider;
        assert provider2 != null;
        this.executorProvider = provider2;
    }

    public static MembersInjector<FullProfileAppLinkViewModel> create(Provider<Descriptor> packageCheckerProvider, Provider<Executor> executorProvider) {
        return new FullProfileAppLinkViewModel_MembersInjector(packageCheckerProvider, executorProvider);
    }

    @Override
    public void injectMembers(FullProfileAppLinkViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.packageChecker = this.packageCheckerProvider.get();
        instance.executor = this.executorProvider.get();
    }
}
