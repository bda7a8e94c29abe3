package ru.ok.data.sources.reactions.di;

import java.util.concurrent.Executor;

import ru.ok.data.likes.LikeInfoApi;
import ru.ok.data.loader.LiveDataLoader;
import ru.ok.data.repository.Api;
import ru.ok.domain.images.ImageLoader;
import ru.ok.domain.reactions.ReactionsRepository;
import ru.ok.domain.user.CurrentUserRepository;

/**
 * Who liked an object (like.getInfo), paged.
 */
public class ReactionsModule {

    /**
     * Each call builds a new LikeInfoApi over api. The like state goes through likes, which holds
     * the likes made on this device.
     */
    public ReactionsRepository provideReactionsRepository(Api api, Executor executor, ImageLoader likes,
                                                          CurrentUserRepository currentUserRepository) {
        return new LiveDataLoader(new LikeInfoApi(api), executor, likes, currentUserRepository);
    }
}
