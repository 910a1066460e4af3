package com.tencent.esecuresdk.cache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes an entry's values to temporary files; commit makes them visible.
 */
public class Editor {
    private final DiskLruCache cache;
    private final String key;

    Editor(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    private File dirtyFile(int index) {
        return new File(cache.entryFile(key, index).getPath() + ".tmp");
    }

    public OutputStream newOutputStream(int index) throws FileNotFoundException {
        return new FileOutputStream(dirtyFile(index));
    }

    public void commit() {
        for (int i = 0; dirtyFile(i).exists(); i++) {
            dirtyFile(i).renameTo(cache.entryFile(key, i));
        }
        cache.trimToSize();
    }
}
