package ru.ok.domain.config;

/**
 * The application's configuration, as the application component exposes it.
 */
public interface AppConfig {
}
