package ru.ok.domain.user;

import ru.ok.b.user.UserRepository;

/**
 * The signed-in user's profile and friends.
 */
public interface CurrentUserRepository extends UserRepository {
}
