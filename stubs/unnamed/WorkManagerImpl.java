// Stands in for androidx.work's WorkManagerImpl: one instance that runs queued work on a background thread.
package unnamed;

import android.content.Context;

import androidx.work.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class WorkManagerImpl extends WorkManager {
    private static WorkManagerImpl instance;

    public final Context context;
    public final Configuration configuration;
    // One thread, so work runs in the order it was queued.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, List<Future<?>>> uniqueWork = new HashMap<>();

    WorkManagerImpl(Context context, Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public static synchronized WorkManagerImpl peekInstance() {
        return instance;
    }

    /** The instance, set up with a default Configuration on first use. */
    public static synchronized WorkManagerImpl obtain(Context context) {
        if (instance == null) {
            setUp(context, new Configuration());
        }
        return instance;
    }

    public static synchronized void setUp(Context context, Configuration configuration) {
        if (instance != null) {
            throw new IllegalStateException("WorkManager is already initialized.");
        }
        instance = new WorkManagerImpl(context.getApplicationContext(), configuration);
    }

    /** Runs the tasks one after another; a task that throws ends the chain. */
    @Override
    public WorkChain enqueueList(List<WorkTask> workRequests) {
        final List<WorkTask> tasks = new ArrayList<>(workRequests);
        Future<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                for (WorkTask task : tasks) {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    task.run();
                }
            }
        });
        for (WorkTask task : tasks) {
            record(task.name, future);
        }
        return new WorkChain(Collections.<Future<?>>singletonList(future));
    }

    @Override
    public WorkOperation enqueueWorkList(List<? extends WorkJob> requests) {
        List<Future<?>> futures = new ArrayList<>();
        for (WorkJob job : requests) {
            // Every job here goes to the one queue thread and runs after those queued before it.
            // androidx.work hands independent requests to a pool of threads, where they can run at
            // the same time.
            Future<?> future = executor.submit(job);
            record(job.name, future);
            futures.add(future);
        }
        return new WorkOperation(futures);
    }

    /** Cancels, interrupting it if it runs, all work recorded under the name. */
    @Override
    public synchronized WorkOperation cancelUniqueWork(String uniqueWorkName) {
        List<Future<?>> futures = uniqueWork.remove(uniqueWorkName);
        if (futures == null) {
            futures = new ArrayList<>();
        }
        for (Future<?> future : futures) {
            future.cancel(true);
        }
        return new WorkOperation(futures);
    }

    private synchronized void record(String name, Future<?> future) {
        if (name != null) {
            List<Future<?>> futures = uniqueWork.get(name);
            if (futures == null) {
                futures = new ArrayList<>();
                uniqueWork.put(name, futures);
            }
            futures.add(future);
        }
    }
}
