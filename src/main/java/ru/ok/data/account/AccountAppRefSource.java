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

/**
 * Supplies the device's single stored account as an app ref, and turns such refs into app
 * requests.
 */
public class AccountAppRefSource implements AppRefSource {
    private final Application application;
    private final AuthLoginService sessionStore;
    private final Executor executor;
    private volatile c.a.j.a_2<Optional<List<BaseAppRef>>> accountsCache;

    public AccountAppRefSource(Application application, AuthLoginService sessionStore, Executor executor) {
        this.application = application;
        this.sessionStore = sessionStore;
        this.executor = executor;
    }

    private List<BaseAppRef> findAccounts(AccountManager manager) {
        BaseAppRef account = AccountInfoReader.readAccountInfo(manager);
        if (account == null) {
            return null;
        }
        return Collections.singletonList(account);
    }

    @Override
    public c.a.d_2<Resource<AppRequest>> loadAppInfo(BaseAppRef info) {
        // Only refs this source created can be logged in.
        if (info instanceof AccountAppRef) {
            c.a.d_2 task = new SessionLoadTask((AccountAppRef) info, this.sessionStore).toObservable(this.executor);
            return task;
        }
        // Any other ref gets a c.a.j.b_2 that already holds an error Resource with code 1.
        c.a.j.b_2 upcomingTask = c.a.j.b_2.e();
        upcomingTask.a_(Resource.error(new ErrorInfo(1, "Unsupported account: " + info, info)));
        return upcomingTask;
    }

    @Override
    public c.a.j.a_2<Optional<List<BaseAppRef>>> loadAllAppInfos() {
        // Double-checked with a volatile field, so only one lookup is started no matter how many
        // threads call this.
        if (this.accountsCache == null) {
            synchronized (this) {
                if (this.accountsCache == null) {
                    // Created and returned before the lookup finishes; executor fills it later.
                    this.accountsCache = c.a.j.a_2.e();
                    this.executor.execute(() -> {
                        AccountManager accountManager = AccountManager.get(AccountAppRefSource.this.application);
                        // A missing AccountManager and a missing readable account both end as
                        // Optional.empty, never as an error.
                        if (accountManager == null) {
                            this.accountsCache.a_(Optional.empty());
                            return;
                        }
                        List<BaseAppRef> accounts = AccountAppRefSource.this.findAccounts(accountManager);
                        if (accounts == null) {
                            this.accountsCache.a_(Optional.empty());
                        } else {
                            this.accountsCache.a_(Optional.of(accounts));
                        }
                    });
                }
            }
        }
        return this.accountsCache;
    }

}
