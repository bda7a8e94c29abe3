package ru.ok.domain.resources;

/**
 * Texts of the app's resources.
 */
public interface ResourceProvider {

    /**
     * @throws ResourceNotFoundException when there is no string with this id
     */
    String getString(int resId, Object... formatArgs);
}
