package tw.pelrolio.android.util;

import java.util.Collection;

/**
 * Checks on collections.
 */
public class CollectionUtils {

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
