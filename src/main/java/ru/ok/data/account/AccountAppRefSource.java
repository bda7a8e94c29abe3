/*
 * Supplies the device's stored account as an app reference and turns a chosen reference into a
 * login request. loadAllAppInfos starts one background lookup on the executor and shares its
 * result through a cached BehaviorSubject, so late subscribers still receive the last value.
 * loadAppInfo runs a SessionLoadTask on the same executor for AccountAppRef inputs and reports an
 * error Resource for any other type.
 */
package ru.ok.data.account;

import android.accounts.AccountManager;
import android.app.Application;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import ru.ok.android.optional.Optional;
import ru.ok.data.r.auth.AuthLoginService;
import ru.ok.resource.Resource;
import ru.ok.app.ref.AppRefSource;
import ru.ok.app.ref.AppRequest;
import ru.ok.app.ref.BaseAppRef;
import ru.ok.model.error.ErrorInfo;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import ru.ok.domain.external.login.ExternalLoginRepository;

public class AccountAppRefSource implements AppRefSource, ExternalLoginRepository {
    private final Application application;
    private final AuthLoginService sessionStore;
    private final Executor executor;
    /**
     * Volatile so the double-checked lock in loadAllAppInfos publishes the subject to other
     * threads; null until the first call.
     */
    private volatile BehaviorSubject<Optional<List<BaseAppRef>>> accountsCache;

    public AccountAppRefSource(Application application, AuthLoginService sessionStore, Executor executor) {
        this.application = application;
        this.sessionStore = sessionStore;
        this.executor = executor;
    }

    /**
     * Returns null rather than an empty list when no account is readable, and the caller maps that
     * to Optional.empty().
     */
    private List<BaseAppRef> findAccounts(AccountManager manager) {
        BaseAppRef account = AccountInfoReader.readAccountInfo(manager);
        if (account == null) {
            return null;
        }
        return Collections.singletonList(account);
    }

    @Override
    public Observable<Resource<AppRequest>> loadAppInfo(BaseAppRef info) {
        if (info instanceof AccountAppRef) {
            // The task's Observable is built with the executor, and the untyped result is returned
            // as the declared Resource<AppRequest> stream.
            Observable task = new SessionLoadTask((AccountAppRef) info, this.sessionStore).toObservable(this.executor);
            return task;
        }
        // Any other ref gets a BehaviorSubject that already holds an error Resource with code 1.
        BehaviorSubject upcomingTask = BehaviorSubject.create();
        upcomingTask.onNext(Resource.error(new ErrorInfo(1, "Unsupported account: " + info, info)));
        return upcomingTask;
    }

    @Override
    public BehaviorSubject<Optional<List<BaseAppRef>>> loadAllAppInfos() {
        // The subject is created at most once per instance, so later calls get the same subject
        // even before the background lookup has emitted.
        if (this.accountsCache == null) {
            synchronized (this) {
                if (this.accountsCache == null) {
                    this.accountsCache = BehaviorSubject.create();
                    this.executor.execute(() -> {
                        AccountManager accountManager = AccountManager.get(AccountAppRefSource.this.application);
                        // A missing AccountManager and a missing account both emit
                        // Optional.empty(), so subscribers get a value in either case.
                        if (accountManager == null) {
                            this.accountsCache.onNext(Optional.empty());
                            return;
                        }
                        List<BaseAppRef> accounts = AccountAppRefSource.this.findAccounts(accountManager);
                        if (accounts == null) {
                            this.accountsCache.onNext(Optional.empty());
                        } else {
                            this.accountsCache.onNext(Optional.of(accounts));
                        }
                    });
                }
            }
        }
        return this.accountsCache;
    }

}
