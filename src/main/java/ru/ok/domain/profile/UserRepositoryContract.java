package ru.ok.domain.profile;

/**
 * The profile repository under the name the relations module provides it by.
 */
public interface UserRepositoryContract {
}
