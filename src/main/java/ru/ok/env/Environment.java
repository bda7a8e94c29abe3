package ru.ok.env;

/**
 * The environment the app component was built for. AppComponent hands it out; no caller reads
 * anything from it yet.
 */
public interface Environment {
}
