package ru.ok.android.json.stream;

/**
 * Base of loaders: calls that deliver their result through onResult. The call itself (params,
 * reading, scope) is the SettingsRequest protocol.
 */
public abstract class AbstractLoader<T> extends SettingsRequest<T> {
}
