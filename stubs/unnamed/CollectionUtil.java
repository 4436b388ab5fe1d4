// Stands in for Glide's Util.getSnapshot, used by LifecycleManager to loop over its listeners.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtil {
    /** A copy taken now, without nulls (a weak set may hand out entries already collected). */
    public static <T> List<T> snapshot(Collection<T> other) {
        List<T> result = new ArrayList<>(other.size());
        for (T item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
