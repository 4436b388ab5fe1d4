// Stands in for Glide's Lifecycle: where LifecycleCallbacks register.
package unnamed;

public interface LifecycleSource {
    void addListener(LifecycleCallback listener);

    void removeListener(LifecycleCallback listener);
}
