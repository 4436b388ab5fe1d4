package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * A mapping from each key to potentially multiple values.
 */
public interface MultiValueMap<K, V> {
	/**
	 * Returns the mappings as a {@code Map} from each key to its values.
	 */
	 Map<K, Collection<V>> asMap();
}
