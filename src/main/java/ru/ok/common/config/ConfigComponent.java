package ru.ok.common.config;

import ru.ok.resource2.UriResolver;

/**
 * The configuration component: the settings that resolve image URIs for the image pipeline.
 */
public abstract class ConfigComponent {

    /**
     * Must be set before Holder is first used, or creating the instance fails.
     */
    public static ConfigComponentFactory factory;

    public abstract UriResolver getSettings();

    // Created on first access, so factory must be set before that
    public static final class Holder {
        public static final ConfigComponent instance = factory.getConfigComponent();
    }
}
