/*
 * Null-safe emptiness check, in which null counts as empty.
 */
package com.tencent.esecuresdk.imagefetch;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }


}
