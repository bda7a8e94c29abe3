/*
 * Builds the user repository by wrapping the session client in a SubscriptionRepository and
 * passing it, with the executor and user context helper, to UserRepository. createRepository is
 * package-private, so only classes in this package, such as the module provider, can call it.
 */
package ru.ok.data.relations.di;

import java.util.concurrent.Executor;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.relations.SubscriptionRepository;
import ru.ok.data.user.UserRepository;
import ru.ok.domain.context.UserContextHelper;
import ru.ok.domain.profile.UserRepositoryContract;

public class RelationsRepositoryFactory {

    UserRepositoryContract createRepository(final ApiSessionClient client, Executor pool, UserContextHelper context) {
        final SubscriptionRepository dataSource = new SubscriptionRepository(client);
        return new UserRepository(dataSource, pool, context);
    }

}
