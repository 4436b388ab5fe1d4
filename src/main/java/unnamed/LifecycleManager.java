/*
 * Broadcasts start, stop and destroy to registered callbacks and replays the current state to each
 * new one. Listeners sit in a weak-keyed set, so one not referenced elsewhere can vanish without
 * removeListener.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleManager implements LifecycleSource {

    public final Set<LifecycleCallback> listeners = Collections.newSetFromMap(
            new WeakHashMap<LifecycleCallback, Boolean>());
    public boolean started;
    public boolean destroyed;

    @Override
    public void addListener(LifecycleCallback listener) {
        listeners.add(listener);

        // A late listener gets onDestroy after destroy, onStart while started, and onStop
        // otherwise, including before any start.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleCallback listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        destroyed = true;
        // Iterates a snapshot so callbacks may add or remove listeners during dispatch; started is
        // left unchanged.
        for (LifecycleCallback listener : CollectionUtil.snapshot(listeners)) {
            listener.onDestroy();
        }
    }

    public void start() {
        started = true;
        for (LifecycleCallback listener : CollectionUtil.snapshot(listeners)) {
            listener.onStart();
        }
    }

    public void stop() {
        started = false;
        for (LifecycleCallback listener : CollectionUtil.snapshot(listeners)) {
            listener.onStop();
        }
    }
}
