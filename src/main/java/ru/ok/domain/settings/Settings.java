package ru.ok.domain.settings;

import java.util.Map;

/**
 * Server settings as fetched: onResult takes the fetched key-value map; apply is the same call
 * under the name the current-user request uses.
 */
public interface Settings {

    void onResult(Map<String, Object> settings);

    default void apply(Map<String, Object> settings) {
        onResult(settings);
    }
}
