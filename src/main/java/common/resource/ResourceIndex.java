/*
 * Looks up the stored index for a key. It returns -1 when no entries are loaded or the key is
 * absent.
 */
package common.resource;

import java.util.HashMap;

/**
 * 索引对象
 */
public class ResourceIndex {
    public static final String TAG = ResourceIndex.class.getSimpleName();
    private HashMap entries;

    public int getIndex(String key){
        int index = -1;
        if(entries!=null && entries.containsKey(key)){
            IndexEntry entry = (IndexEntry)entries.get(key);
            index = entry.index;
        }
        return index;
    }
}
