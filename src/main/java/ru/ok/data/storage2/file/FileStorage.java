package ru.ok.data.storage2.file;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.ok.domain.storage.ComposeException;
import ru.ok.domain.storage.ComposeSerializer;

/**
 * One file per key under a directory, written and read with the serializer. A value is written to
 * a temporary file first and then renamed over the old one, so a failed write keeps the old value.
 * Keys must be usable as file names (callers encode them).
 */
public class FileStorage<V> {
    private final File directory;
    private final ComposeSerializer serializer;

    public FileStorage(File directory, ComposeSerializer serializer) {
        this.directory = directory;
        this.serializer = serializer;
    }

    private File fileFor(String key) {
        return new File(directory, key);
    }

    /**
     * Null when nothing is stored under key.
     */
    @SuppressWarnings("unchecked")
    public V get(String key) throws ComposeException {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return (V) serializer.read(in);
        } catch (IOException | RuntimeException e) {
            throw new ComposeException("Failed to read " + file + ": " + e, e);
        }
    }

    public void put(String key, V value) throws ComposeException {
        if (!directory.isDirectory() && !directory.mkdirs() && !directory.isDirectory()) {
            throw new ComposeException("Failed to create directory " + directory);
        }
        File file = fileFor(key);
        File temp = new File(directory, key + ".tmp");
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(temp))) {
            serializer.write(value, out);
        } catch (IOException | RuntimeException e) {
            temp.delete();
            throw new ComposeException("Failed to write " + file + ": " + e, e);
        }
        if (!temp.renameTo(file)) {
            file.delete();
            if (!temp.renameTo(file)) {
                temp.delete();
                throw new ComposeException("Failed to replace " + file);
            }
        }
    }

    public void remove(String key) throws ComposeException {
        File file = fileFor(key);
        if (file.exists() && !file.delete()) {
            throw new ComposeException("Failed to delete " + file);
        }
    }
}
