// Stand-in for the engine's asset loader: makes one asset of its type from a file name.
package unnamed;

public interface AssetLoader<T> {
    T load(String fileName);
}
