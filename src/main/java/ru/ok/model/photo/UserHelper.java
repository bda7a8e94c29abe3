package ru.ok.model.photo;

/**
 * What a screen hands its click handler to open photos with.
 */
public interface UserHelper extends PhotoLauncher {
}
