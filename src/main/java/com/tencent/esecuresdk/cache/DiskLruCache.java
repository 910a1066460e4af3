package com.tencent.esecuresdk.cache;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A directory of entry files "key.index", trimmed to maxSize by dropping the least recently used
 * ones (by modification time, which a read refreshes).
 */
public class DiskLruCache {
    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private boolean closed;

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskLruCache(directory, valueCount, maxSize);
    }

    File entryFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    /**
     * Returns the entry's first file, or null when the entry is not complete.
     */
    public synchronized File get(String key) {
        checkNotClosed();
        for (int i = 0; i < valueCount; i++) {
            if (!entryFile(key, i).exists()) {
                return null;
            }
        }
        File file = entryFile(key, 0);
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    public synchronized Editor edit(String key) {
        checkNotClosed();
        return new Editor(this, key);
    }

    synchronized void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
    }

    public synchronized void close() throws IOException {
        closed = true;
    }

    public void delete() throws IOException {
        close();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }
}
