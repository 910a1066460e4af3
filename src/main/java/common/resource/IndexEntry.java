/*
 * Holds the position stored for one key of a ResourceIndex.
 */
package common.resource;

/**
 * 索引项
 *
 */
public class IndexEntry {
    public int index;
}
