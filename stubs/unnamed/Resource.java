// Stands in for Glide's Resource: a loaded resource (no members are used).
package unnamed;

public interface Resource<T> {
}
