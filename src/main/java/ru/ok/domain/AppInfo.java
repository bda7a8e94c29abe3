package ru.ok.domain;

import ru.ok.resource.ResourceSource;

/**
 * The holder through which a finished login hands its result to the screen waiting for it.
 */
public interface AppInfo extends ResourceSource {
}
