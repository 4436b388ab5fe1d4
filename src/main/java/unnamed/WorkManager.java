/*
 * Public scheduling facade: static accessors and initialize delegate to WorkManagerImpl. The
 * single-request enqueue methods wrap their argument in a one-element list and forward it to the
 * abstract list-based methods that subclasses supply.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkManager {

    @Deprecated
    public static WorkManager getInstance() {
        // This deprecated accessor needs prior setup; it throws IllegalStateException rather than
        // returning null when peekInstance finds no instance.
        WorkManagerImpl wm = WorkManagerImpl.peekInstance();
        if (wm == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most "
                    + "likely cause is that you disabled WorkManagerInitializer in your manifest "
                    + "but forgot to call WorkManager#initialize in your Application#onCreate or a "
                    + "ContentProvider.");
        }
        return wm;
    }

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.obtain(context);
    }

    public static void initialize(Context context,
                                  androidx.work.Configuration configuration) {
        WorkManagerImpl.setUp(context, configuration);
    }

    public final WorkChain enqueue(WorkTask workRequest) {
        // Collections.singletonList is immutable, so enqueueList implementations must not modify
        // the list they receive.
        return enqueueList(Collections.singletonList(workRequest));
    }

    public final WorkOperation enqueueWork(WorkJob request) {
        return enqueueWorkList(Collections.singletonList(request));
    }

    public abstract WorkChain enqueueList(
            List<WorkTask> workRequests);

    public abstract WorkOperation cancelUniqueWork(
            String uniqueWorkName);

    public abstract WorkOperation enqueueWorkList(
            List<? extends WorkJob> requests);
}
