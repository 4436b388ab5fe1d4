// Stands in for Glide's Options: the values set for a load, by Option.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Options {
    private final Map<Option<?>, Object> values = new HashMap<>();

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    /** The value set for option, or null when it is unset. */
    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        return (T) values.get(option);
    }
}
