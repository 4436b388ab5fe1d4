// Stands in for Glide's Option: a named key into Options.
package unnamed;

public final class Option<T> {
    public final String key;

    public Option(String key) {
        this.key = key;
    }
}
