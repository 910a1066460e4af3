package common.utils;

import java.util.Collection;

/**
 * The app's collection helpers. isEmpty is the one of the picker's
 * {@link com.tencent.esecuresdk.imagefetch.CollectionUtils}.
 */
public class CollectionUtils extends com.tencent.esecuresdk.imagefetch.CollectionUtils {

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    /**
     * null counts as 0.
     */
    public static int size(Collection collection) {
        return collection == null ? 0 : collection.size();
    }
}
