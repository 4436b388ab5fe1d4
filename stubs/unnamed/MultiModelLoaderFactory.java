// Stands in for Glide's MultiModelLoaderFactory (no members are used).
package unnamed;

public final class MultiModelLoaderFactory {
}
