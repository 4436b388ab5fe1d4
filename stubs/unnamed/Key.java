// Stands in for Glide's Key: the cache identity of a load or a transformation.
package unnamed;

public interface Key {
}
