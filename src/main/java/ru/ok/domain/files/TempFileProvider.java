package ru.ok.domain.files;

import ru.ok.domain.storage.ComposeSerializer;

/**
 * Writes cached objects to files and reads them back.
 */
public interface TempFileProvider extends ComposeSerializer {
}
