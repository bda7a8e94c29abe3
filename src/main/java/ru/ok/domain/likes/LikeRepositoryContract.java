package ru.ok.domain.likes;

/**
 * The likes repository under the name its module provides it by.
 */
public interface LikeRepositoryContract {
}
