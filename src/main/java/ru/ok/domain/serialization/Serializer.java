package ru.ok.domain.serialization;

import ru.ok.data.user.serial.ObjectSerializer;

/**
 * Serializer of cached objects (the current user, composed comments) with the app's typed object
 * streams.
 */
public class Serializer extends ObjectSerializer {
}
