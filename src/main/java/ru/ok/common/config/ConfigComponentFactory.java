package ru.ok.common.config;

/**
 * Supplies the configuration component; called once, when ConfigComponent.Holder is first used.
 */
public interface ConfigComponentFactory {
    ConfigComponent getConfigComponent();
}
