package ru.ok.data.sources.profile.di;

import java.util.concurrent.Executor;

import ru.ok.data.relations.SubscriptionRepository;
import ru.ok.data.repository.Api;
import ru.ok.data.user.UserRepository;
import ru.ok.domain.locale.LocaleProvider;
import ru.ok.domain.profile.ProfileRepository;

/**
 * User and group profiles with the feed subscription (users.getInfo, users.getRelationInfo,
 * group.getInfo, stream.isSubscribed, stream.subscribe, stream.unsubscribe).
 */
public class ProfileModule {

    /**
     * Each call wraps a new SubscriptionRepository over api.
     */
    public ProfileRepository provideProfileRepository(Api api, Executor executor, LocaleProvider localeProvider) {
        return new UserRepository(new SubscriptionRepository(api), executor, localeProvider);
    }
}
