// Stands in for Glide's LifecycleListener: start, stop and destroy events (also the base of Target).
package unnamed;

public interface LifecycleCallback {
    void onStart();

    void onStop();

    void onDestroy();
}
