/*
 * Keeps byte arrays as files in one directory, named by keyMapper, under a total byte budget of
 * maxSize. entries maps each file name to its length in access order, so iteration starts at the
 * least recently used file, and size is the sum of those lengths. initialize rebuilds both from
 * disk, and put, delete and trimToSize keep them in step as files are written or removed. Every
 * public method except getFile holds the instance lock.
 */
package bo.pic.android.media.cache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import bo.pic.android.media.util.Converter;
import bo.pic.android.media.util.FileUtils;
import bo.pic.android.media.util.Streams;

public class LruDiskCache<K> implements FileCache<K> {

    private final File directory;
    private final Converter<K, String> keyMapper;

    private final long maxSize;
    private long size;
    /**
     * The access-order flag makes get and put move a name to the end, so the front is always the
     * least recently used name.
     */
    private Map<String, Long> entries = new LinkedHashMap<>(16, 0.75f, true);

    public LruDiskCache(File directory, Converter<K, String> keyMapper, long maxSize) {
        this.directory = directory;
        this.keyMapper = keyMapper;
        this.maxSize = maxSize;
        initialize();
    }

    /**
     * minSize is the number of bytes to free, not a target total. Walks from the least recently
     * used entry, deleting files until at least that many bytes are freed or no entries remain.
     * Names whose file is gone are dropped without changing size, and a file that fails to delete
     * stays listed.
     */
    private void trimToSize(long minSize) {
        long size = 0;
        Iterator<Map.Entry<String, Long>> iterator = entries.entrySet().iterator();
        while (size < minSize && iterator.hasNext()) {
            Map.Entry<String, Long> entry = iterator.next();
            File file = new File(directory, entry.getKey());
            if (file.isFile()) {
                if (file.delete()) {
                    iterator.remove();
                    entries.remove(entry.getKey());
                    this.size -= entry.getValue();
                    size += entry.getValue();
                }
            } else {
                iterator.remove();
            }
        }
    }

    public synchronized void initialize() {
        if (!directory.exists()) {
            boolean created = directory.mkdirs();
            if (!created) {
                throw new IllegalStateException(String.format("Unable to create cache directory [%s]", directory.getAbsolutePath()));
            }
        }

        size = 0;
        entries.clear();

        File[] files = directory.listFiles();
        if (files != null) {
            // TreeMap orders files by lastModified ascending, with a list per timestamp for ties,
            // so inserting in that order makes the oldest file the least recently used entry.
            Map<Long, List<File>> sorted = new TreeMap<>();
            for (File file : files) {
                if (file.isFile()) {
                    long key = file.lastModified();
                    List<File> list = sorted.get(key);
                    if (list == null) {
                        list = new ArrayList<>();
                        sorted.put(key, list);
                    }

                    list.add(file);
                }
            }

            for (Map.Entry<Long, List<File>> entry : sorted.entrySet()) {
                for (File file : entry.getValue()) {
                    entries.put(file.getName(), file.length());
                    size += file.length();
                }
            }

            // Example: maxSize 100 with 130 bytes found on disk gives toTrim 30.
            long toTrim = size - maxSize;
            if (toTrim > 0) {
                trimToSize(toTrim);
            }
        }
    }

    @Override
    public synchronized byte[] get(K key) {
        String fileName = keyMapper.convert(key);
        // touches the entry so that it becomes the most recently used one
        entries.get(fileName);
        File file = new File(directory, fileName);
        // Reads straight from disk even when the name is not in entries; a failed read deletes the
        // file and yields null.
        if (!file.exists()) {
            return null;
        }
        try {
            return Streams.readFileBytes(file);
        } catch (IOException e) {
            delete(key);
            return null;
        }
    }

    @Override
    public synchronized byte[] put(K key, byte[] value) {
        String fileName = keyMapper.convert(key);
        // Removing the old entry first keeps trimToSize from deleting the file being replaced and
        // counts its old length as already freed.
        Long fileSize = entries.remove(fileName);
        // Example: size 90, maxSize 100, replacing a 10-byte file with 30 bytes gives 90 + 30 - 10
        // - 100 = 10 bytes to trim.
        long toTrim = size + value.length - (fileSize == null ? 0 : fileSize) - maxSize;
        if (toTrim > 0) {
            trimToSize(toTrim);
        }
        // The value goes to a .tmp sibling and is then moved onto the final name; entries and size
        // change only after both steps succeed.
        File temp = new File(directory, fileName + ".tmp");
        try {
            FileUtils.writeBytes(value, temp);
            FileUtils.move(temp, new File(directory, fileName));
            entries.put(fileName, (long)value.length);
            this.size += value.length - (fileSize == null ? 0 : fileSize);
        } catch (IOException e) {
            // On failure the temp file is removed, the previous length is restored if there was
            // one, and size is left as it was.
            temp.delete();
            if (fileSize != null) {
                entries.put(fileName, fileSize);
            }
        }
        return null;
    }

    @Override
    public File getFile(K key) {
        String fileName = keyMapper.convert(key);
        return new File(directory, fileName);
    }

    public synchronized byte[] delete(K key) {
        String fileName = keyMapper.convert(key);
        // The entry is dropped even when no file exists, but size shrinks only if a file was
        // actually deleted.
        entries.remove(fileName);
        File file = new File(directory, fileName);
        if (file.isFile()) {
            long fileSize = file.length();
            if (file.delete()) {
                size -= fileSize;
            }
        }
        return null;
    }

}
