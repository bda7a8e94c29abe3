package ru.ok.util;

public final class FileNames {

    private FileNames() {
    }

    /**
     * A file name of its own for each key (for example a user id), safe on any file system.
     */
    public static String forKey(String key) {
        return Paths.toSafeName(key);
    }
}
