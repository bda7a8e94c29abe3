package ru.ok.domain.files;

import ru.ok.domain.storage.StorageFactory;

/**
 * The file-backed stores of the app, as the application graph binds them.
 */
public interface FileStorage extends StorageFactory {
}
