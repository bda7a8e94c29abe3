/*
 * Builds the like repository by wrapping the session client in a LikeInfoApi and handing it, with
 * the executor and both repositories, to a LiveDataLoader.
 */
package ru.ok.data.likes.di;

import java.util.concurrent.Executor;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.loader.LiveDataLoader;
import ru.ok.data.likes.LikeInfoApi;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.domain.likes.LikeRepositoryContract;
import ru.ok.b.user.UserRepository;

public class LikeRepositoryFactory {

    public LikeRepositoryContract createRepository(ApiSessionClient client, Executor pool,
            LikeInfoRepository likeInfoRepository, UserRepository userRepository) {
        final LikeInfoApi dataSource = new LikeInfoApi(client);
        return new LiveDataLoader(dataSource, pool, likeInfoRepository, userRepository);
    }

}
