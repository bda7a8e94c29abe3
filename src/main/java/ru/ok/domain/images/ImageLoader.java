package ru.ok.domain.images;

import ru.ok.b.likeinfo.LikeInfoRepository;

/**
 * The likes store under the name the application graph binds it by.
 */
public interface ImageLoader extends LikeInfoRepository {
}
